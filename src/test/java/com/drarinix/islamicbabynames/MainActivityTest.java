/*
 * Checks what MainActivity does on start and from its buttons and menu. It covers loading the
 * boys' and girls' lists once into NameStore, the toast when the database cannot open, and the
 * list code each button passes on. It also covers the share, policy and rate intents, including
 * the fallback when only a browser can handle them.
 */
package com.drarinix.islamicbabynames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import names.NameStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final NameStore store = NameStore.INSTANCE;

    @Test
    public void startLoadsTheListsFromTheAssetOnce() {
        Screens.start();
        assertEquals(12, store.boyNames.size());
        assertEquals("Adam", store.boyNames.get(0).name);
        assertEquals("Man of the earth", store.boyNames.get(0).meaning);
        assertEquals(12, store.girlNames.size());
        assertEquals(0, store.favNames.size());

        // A second activity built without clearing the store still leaves twelve names in each
        // list, not twenty-four, so the names are not added twice.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(12, store.boyNames.size());
        assertEquals(12, store.girlNames.size());
    }

    @Test
    public void databaseThatCannotOpenShowsToast() {
        // A directory at the database's path makes opening male.db fail; mkdirs returning true
        // confirms the directory was made.
        assertTrue(RuntimeEnvironment.getApplication().getDatabasePath("male.db").mkdirs());
        Screens.start();
        assertEquals("Unable to load Database!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, store.boyNames.size());
    }

    @Test
    public void buttonsOpenTheListWithTheirCode() {
        MainActivity main = Screens.start();
        for (int code = 1; code <= 3; code++) {
            ListActivity list = Screens.openList(main, code).get();
            assertEquals(ListActivity.class.getName(), list.getIntent().getComponent().getClassName());
            assertEquals(code, list.code);
        }
    }

    @Test
    public void menuItemsStartTheirIntents() {
        MainActivity main = Screens.start();
        ShadowActivity shadow = shadowOf(main);
        RoboMenu menu = new RoboMenu(main);
        // A RoboMenu filled by the activity's own onCreateOptionsMenu supplies real item ids to
        // pass to onOptionsItemSelected.
        main.onCreateOptionsMenu(menu);

        main.onOptionsItemSelected(menu.findItem(R.id.share));
        Intent share = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Choose a good name for your baby:"));

        main.onOptionsItemSelected(menu.findItem(R.id.policy));
        assertEquals(Uri.parse("https://privacy.example/babynames"), shadow.getNextStartedActivity().getData());

        // Without handler checking, every start is recorded, so rate's first choice, a market
        // link, appears here.
        main.onOptionsItemSelected(menu.findItem(R.id.rate));
        assertEquals("market", shadow.getNextStartedActivity().getData().getScheme());

        // Only the web page has a handler now: rate falls back to it, policy fails quietly.
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=com.example.babynames"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registers a handler for this exact web intent only, so the market and policy intents
        // still resolve to nothing.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);
        // With activity checking on, starting an intent that nothing handles throws
        // ActivityNotFoundException instead of being recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        main.onOptionsItemSelected(menu.findItem(R.id.rate));
        assertEquals(web.getData(), shadow.getNextStartedActivity().getData());
        main.onOptionsItemSelected(menu.findItem(R.id.policy));
        // Each getNextStartedActivity call consumes one recorded start, so null means the policy
        // start was never recorded.
        assertNull(shadow.getNextStartedActivity());
    }
}
