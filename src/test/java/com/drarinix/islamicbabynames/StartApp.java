/*
 * Runs MainActivity once under Robolectric and prints the visible text of its screen, the sizes of
 * the three NameStore lists, and any toast that was shown.
 */
package com.drarinix.islamicbabynames;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import names.NameStore;

/**
 * Starts the app as its host does: Robolectric launches MainActivity, and this prints what the
 * screen shows. Run it with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        // Unlike Screens.start, this does not clear the shared NameStore lists first.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Main screen:");
        print(activity.getWindow().getDecorView());
        System.out.println("Loaded: " + NameStore.INSTANCE.boyNames.size() + " boys' names, "
                + NameStore.INSTANCE.girlNames.size() + " girls' names, "
                + NameStore.INSTANCE.favNames.size() + " favorites");
        if (ShadowToast.getTextOfLatestToast() != null)
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
    }

    /**
     * Walks the view tree depth first. An invisible or gone view is skipped along with its whole
     * subtree, and only TextViews with text are printed, buttons included.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  [" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
