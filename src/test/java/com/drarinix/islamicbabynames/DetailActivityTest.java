/*
 * Drives DetailActivity through Screens, which opens a list from the main screen and then one of
 * its rows. It checks the shown page, the title, the star icon, the favourites in NameStore and in
 * the fav table, and the paging buttons. Screens.start clears the shared NameStore lists before
 * loading them again, so favourites survive a restart within a test only through the database.
 */
package com.drarinix.islamicbabynames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import names.NameStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    /**
     * This is the same singleton the activities read, so the test can seed or inspect their lists
     * directly.
     */
    private final NameStore store = NameStore.INSTANCE;

    @Test
    public void pageShowsTheNameItsMeaningPositionAndStar() {
        MainActivity main = Screens.start();
        // List code 2 is girls: row 4 becomes pager item 4 and shows in the title as 5 of 12.
        DetailActivity hana = Screens.openDetail(Screens.openList(main, 2).get(), 4);
        assertEquals(4, hana.viewPager.getCurrentItem());
        assertEquals(Arrays.asList("Hana", "Happiness, bliss"), shownPage(hana));
        assertEquals("Girls Name  ( 5 / 12 )", hana.titleView.getText().toString());
        assertEquals(R.drawable.star_border, star(hana));

        // Adam is added only to the in-memory favourites, with no database write, and that is
        // enough for the star to show filled when his page opens.
        store.favNames.add(store.boyNames.get(0));
        DetailActivity adam = Screens.openDetail(Screens.openList(main, 1).get(), 0);
        assertEquals(Arrays.asList("Adam", "Man of the earth"), shownPage(adam));
        assertEquals("Boys Name  ( 1 / 12 )", adam.titleView.getText().toString());
        assertEquals(R.drawable.star, star(adam));
    }

    @Test
    public void starStoresTheFavouriteAcrossARestartAndTakesItOut() {
        DetailActivity ali = Screens.openDetail(Screens.openList(Screens.start(), 1).get(), 2);
        ali.favIcon.performClick();
        assertEquals(R.drawable.star, star(ali));
        assertEquals(Arrays.asList("Ali"), favTable(ali));

        // The restart clears the in-memory lists, so Ali coming back, once, shows the star was
        // saved in the database and reloaded from it.
        Screens.start();
        assertEquals("Ali", store.favNames.get(0).name);
        assertEquals(1, store.favNames.size());

        // Unstarring from the boys' list removes Ali from both places but leaves the screen open;
        // the favourites-list case below finishes it instead.
        ali.favIcon.performClick();
        assertEquals(R.drawable.star_border, star(ali));
        assertTrue(store.favNames.isEmpty());
        assertTrue(favTable(ali).isEmpty());
        assertFalse(ali.isFinishing());
    }

    @Test
    public void unstarringInFavouritesClosesTheScreen() {
        MainActivity main = Screens.start();
        // Starring the first girl makes her the only favourite, so list code 3 has a single row.
        Screens.openDetail(Screens.openList(main, 2).get(), 0).favIcon.performClick();
        DetailActivity fav = Screens.openDetail(Screens.openList(main, 3).get(), 0);
        assertEquals("Favorite  ( 1 / 1 )", fav.titleView.getText().toString());
        assertEquals(R.drawable.star, star(fav));

        fav.favIcon.performClick();
        assertTrue(fav.isFinishing());
        assertTrue(store.favNames.isEmpty());
    }

    @Test
    public void buttonsPageNextPreviousAndRandom() {
        DetailActivity detail = Screens.openDetail(Screens.openList(Screens.start(), 1).get(), 0);
        ViewGroup content = (ViewGroup) ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0);
        // Child 2 of the layout root holds the buttons. The clicks show that child 2 pages forward
        // and child 0 pages back: item 0 goes to 1, then 2, then back to 1.
        ViewGroup buttons = (ViewGroup) content.getChildAt(2);
        buttons.getChildAt(2).performClick();
        assertEquals(1, detail.viewPager.getCurrentItem());
        assertEquals("Boys Name  ( 2 / 12 )", detail.titleView.getText().toString());
        buttons.getChildAt(2).performClick();
        buttons.getChildAt(0).performClick();
        assertEquals(1, detail.viewPager.getCurrentItem());

        // Child 1 jumps to a random page, so only the range 0 to 11 of the twelve boys' names can
        // be checked.
        for (int i = 0; i < 10; i++) {
            buttons.getChildAt(1).performClick();
            int page = detail.viewPager.getCurrentItem();
            assertTrue(page >= 0 && page < 12);
        }
    }

    /** The name and meaning on the page that the pager has scrolled to. */
    private static List<String> shownPage(DetailActivity detail) {
        for (int i = 0; i < detail.viewPager.getChildCount(); i++) {
            View page = detail.viewPager.getChildAt(i);
            // The current page is the child whose left edge sits at the pager's scroll offset; the
            // method returns null if no child is laid out there.
            if (page.getLeft() == detail.viewPager.getScrollX())
                return Arrays.asList(((TextView) page.findViewById(R.id.name)).getText().toString(),
                        ((TextView) page.findViewById(R.id.meaning)).getText().toString());
        }
        return null;
    }

    private static int star(DetailActivity detail) {
        return shadowOf(detail.favIcon.getDrawable()).getCreatedFromResId();
    }

    private static List<String> favTable(DetailActivity detail) {
        List<String> names = new ArrayList<>();
        // Reads the fav table in male.db directly, so the assertions cover what was saved and not
        // just the in-memory list.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(detail.getDatabasePath("male.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        Cursor cursor = db.rawQuery("SELECT name FROM fav", null);
        while (cursor.moveToNext())
            names.add(cursor.getString(0));
        cursor.close();
        db.close();
        return names;
    }
}
