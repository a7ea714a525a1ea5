/*
 * Builds one pager page per BabyName from the name_page layout, filling in its name and meaning.
 * instantiateItem adds the page to the container and returns the view itself as the key.
 * isViewFromObject therefore tests identity, and destroyItem removes that view. getCount reads the
 * held list on each call, so additions and removals in it show up.
 */
package names;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.drarinix.islamicbabynames.R;

import java.util.ArrayList;

public class NamePagerAdapter extends PagerAdapter {
    public Context context = null;
    public ArrayList<BabyName> names;

    public NamePagerAdapter(Context context, ArrayList<BabyName> names) {
        this.context = context;
        this.names = names;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    public BabyName getItem(int i) {
        return names.get(i);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page is inflated with attachToRoot false and then added explicitly below, as the
        // pager expects instantiateItem to attach it.
        View page = LayoutInflater.from(context).inflate(R.layout.name_page, container, false);
        BabyName babyName = getItem(position);
        ((TextView) page.findViewById(R.id.name)).setText(babyName.name);
        ((TextView) page.findViewById(R.id.meaning)).setText(babyName.meaning);
        container.addView(page);
        return page;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return (view == o);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
