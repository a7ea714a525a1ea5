/*
 * Checks ListActivity's title and rows for each of the three list codes, the prefix search, and
 * the index a filtered row passes on to DetailActivity. Rows are read from laid-out child views.
 * Searches wait for the filter by idling the main looper, since its results arrive later.
 */
package com.drarinix.islamicbabynames;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {

    @Test
    public void eachListShowsItsNamesUnderItsTitle() {
        MainActivity main = Screens.start();
        ListActivity boys = Screens.openList(main, 1).get();
        assertEquals("Boys Name", boys.getSupportActionBar().getTitle());
        assertEquals("Adam", rows(boys).get(0));
        assertEquals(12, boys.listView.getCount());
        ListActivity girls = Screens.openList(main, 2).get();
        assertEquals("Girls Name", girls.getSupportActionBar().getTitle());
        assertEquals("Aisha", rows(girls).get(0));

        ActivityController<ListActivity> favs = Screens.openList(main, 3);
        assertEquals("Favorites", favs.get().getSupportActionBar().getTitle());
        assertEquals(0, favs.get().listView.getCount());
        // The favourites screen is stopped and later restarted. It then shows Adam, who was
        // starred in the meantime, so it rereads the favourites on return.
        favs.pause().stop();
        Screens.openDetail(Screens.openList(main, 1).get(), 0).favIcon.performClick();
        favs.restart().start().resume();
        assertEquals(1, favs.get().listView.getCount());
        assertEquals(Arrays.asList("Adam"), rows(favs.get()));
    }

    @Test
    public void searchFiltersByPrefixWithoutRegardToCase() throws InterruptedException {
        ListActivity boys = Screens.openList(Screens.start(), 1).get();
        search(boys, "HA");
        assertEquals(Arrays.asList("Hamza", "Hasan"), rows(boys));
        search(boys, "");
        assertEquals(12, boys.listView.getCount());
    }

    @Test
    public void tappingAFilteredRowOpensItsIndexInTheFullList() throws InterruptedException {
        ListActivity girls = Screens.openList(Screens.start(), 2).get();
        search(girls, "h");
        assertEquals(Arrays.asList("Hana", "Huda"), rows(girls));
        // Huda is row 1 of the filtered list but index 5 among all the girls, and it is that
        // full-list index that goes into the intent, with code 2.
        girls.listView.performItemClick(null, 1, 1);
        Intent intent = shadowOf(girls).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(5, intent.getIntExtra("index", -1));
        assertEquals(2, intent.getIntExtra("code", 0));
    }

    /** Types into the search box and waits until the filter has published its rows. */
    private static void search(ListActivity list, String text) throws InterruptedException {
        int before = list.listView.getCount();
        list.searchBox.setText(text);
        // Polls at most 200 times at 10 ms each, about two seconds, and stops as soon as the row
        // count changes; a search that leaves the count unchanged waits the full time.
        for (int i = 0; i < 200 && list.listView.getCount() == before; i++) {
            Thread.sleep(10);
            Screens.idle();
        }
    }

    private static List<String> rows(ListActivity list) {
        list.listView.measure(0, 0);
        // Measuring and laying out at 480 by 2000 pixels creates the row views; only rows that fit
        // in that height are returned.
        list.listView.layout(0, 0, 480, 2000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.listView.getChildCount(); i++)
            names.add(((TextView) list.listView.getChildAt(i)).getText().toString());
        return names;
    }
}
