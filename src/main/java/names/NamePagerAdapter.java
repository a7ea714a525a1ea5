package names;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class NamePagerAdapter extends a.q.a.a_2 {
    public Context context = null;
    public ArrayList<BabyName> names;

    public NamePagerAdapter(Context context, ArrayList<BabyName> names) {
        this.context = context;
        this.names = names;
    }

    @Override
    public int a() {
        return names.size();
    }

    public BabyName getItem(int i) {
        return names.get(i);
    }

    @Override
    public boolean a(View view, Object o) {
        return (view == o);
    }


    @Override
    public void a(ViewGroup container, int position, Object object) {
        // The object is cast to a View and taken out of container, so it must be the page view.
        container.removeView((View) object);
    }
}
