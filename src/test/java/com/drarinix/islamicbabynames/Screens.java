/*
 * Test helper that starts MainActivity and follows its button and row taps into ListActivity and
 * DetailActivity. Each recorded start intent becomes a fully set-up activity.
 */
package com.drarinix.islamicbabynames;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import names.NameStore;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Walks the app's screens as a user does, from a fresh start of MainActivity. */
final class Screens {
    static MainActivity start() {
        // NameStore is a shared singleton, and clearing it first lets the new MainActivity load
        // the lists from scratch.
        NameStore.INSTANCE.boyNames.clear();
        NameStore.INSTANCE.girlNames.clear();
        NameStore.INSTANCE.favNames.clear();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the main screen's button for code (1 boys, 2 girls, 3 favourites). */
    static ActivityController<ListActivity> openList(MainActivity main, int code) {
        ViewGroup buttons = (ViewGroup) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
        buttons.getChildAt(code - 1).performClick();
        // The click only records the intent; building from that intent and calling setup runs
        // create, start and resume.
        return Robolectric.buildActivity(ListActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    static DetailActivity openDetail(ListActivity list, int row) {
        list.listView.performItemClick(null, row, row);
        return Robolectric.buildActivity(DetailActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
