/*
 * Feeds ListView rows from a list of BabyName, showing only each name, and filters by name prefix.
 * filteredNames keeps the list given at construction. names is what is currently shown, so
 * getCount and getView follow the latest filter. Every filter run searches filteredNames and
 * publishes its result into names. ViewHolder caches each row's TextView.
 */
package names;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.drarinix.islamicbabynames.R;

import java.util.ArrayList;

public class NameAdapter extends ArrayAdapter implements Filterable {
    public Context context;
    public ArrayList<BabyName> names;
    public ArrayList<BabyName> filteredNames;

    public NameAdapter(Context context, ArrayList<BabyName> names) {
        super(context, R.layout.list_item, names );
        this.context = context;
        this.names = names;
        // Both fields start as the same list object, so with no filter the rows follow the shared
        // NameStore list as it changes.
        this.filteredNames = names;
    }

    @Override
    public int getCount() {
        // The count follows names, the list currently shown.
        return names.size();
    }

    @Override
    public Filter getFilter(){
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence constraint) {

                FilterResults results = new FilterResults();
                ArrayList<BabyName> FilteredArrList = new ArrayList<>();

                // If no full list is held, a copy of the shown list is used instead.
                if (NameAdapter.this.filteredNames == null) {
                    NameAdapter.this.filteredNames = new ArrayList<>(NameAdapter.this.names);
                }

                // Empty text publishes the full list object itself, so the shown rows again track
                // the shared list.
                if (constraint == null || constraint.length() == 0) {

                    // set the Original result to return
                    results.count = NameAdapter.this.filteredNames.size();
                    results.values = NameAdapter.this.filteredNames;
                } else {
                    // The text is lowercased once and each name is lowercased before comparing, so
                    // "ah" matches "Ahmad" and "Ahsan" but not "Farah".
                    constraint = constraint.toString().toLowerCase();

                    for (int i = 0; i < NameAdapter.this.filteredNames.size(); i++) {

                        String filterableString = NameAdapter.this.filteredNames.get(i).name;
                        if (filterableString.toLowerCase().startsWith(constraint.toString())) {
                            // Matches are copies, but they still equal their originals by id,
                            // which ListActivity relies on when it calls indexOf.
                            FilteredArrList.add(new BabyName(NameAdapter.this.filteredNames.get(i)));
                        }
                    }
                    // set the Filtered result to return
                    results.count = FilteredArrList.size();
                    results.values = FilteredArrList;
                }
                return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Filter runs performFiltering on a worker thread and this method on the UI
                // thread, so the shown list is swapped only here.
                names = (ArrayList<BabyName>) results.values;
                notifyDataSetChanged();
            }
        };
    }

    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Rows are inflated without a parent, and each new row gets a holder stored as its
            // tag.
            view = inflater.inflate(R.layout.list_item, null);

            // Set up the ViewHolder.
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.nameView = view.findViewById(R.id.name);

            // Store the holder with the view.
            view.setTag(viewHolder);
        }

        // Lookup view for data population.
        ViewHolder viewHolder = (ViewHolder) view.getTag();

        // Position i indexes the filtered list, matching getCount.
        BabyName babyName = names.get(i);

        viewHolder.nameView.setText(babyName.name);

        return view;
    }

    /**
     * Stored as a view tag, so recycled rows skip findViewById.
     */
    public static class ViewHolder {
        public TextView nameView;
    }
}
