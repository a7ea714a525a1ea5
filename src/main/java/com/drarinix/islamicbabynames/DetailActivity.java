/*
 * Shows one baby name per page in a swipeable pager over one of NameStore's shared lists, chosen
 * by the "code" extra (1 boys, 2 girls, any other value favorites), and opens at the "index"
 * extra. A page-change listener keeps the title counter and the star icon in step with the page on
 * screen. star toggles the current name in both the fav table of the copied database and
 * NameStore.favNames. next, prev and rand only move the pager.
 */
package com.drarinix.islamicbabynames;

import androidx.appcompat.app.AppCompatActivity;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import names.BabyName;
import names.NamePagerAdapter;
import names.NameStore;

import java.util.Random;

public class DetailActivity extends AppCompatActivity {
    public ImageView favIcon;
    public TextView titleView;
    public Toolbar toolbar;
    public ViewPager viewPager;
    public NamePagerAdapter pagerAdapter;
    /**
     * Every branch of the if/else chain in onCreate replaces this value; the two trailing spaces
     * separate the prefix from the counter.
     */
    public String title = "Favorite";
    public int code;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.detail_activity);

        favIcon = findViewById(R.id.favIcon);
        titleView = findViewById(R.id.title);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        viewPager = findViewById(R.id.pager);

        // A missing extra defaults to 1, the boys list.
        code = getIntent().getIntExtra("code", 1);

        if (code == 1) {
            pagerAdapter = new NamePagerAdapter(this, NameStore.INSTANCE.boyNames);
            title = "Boys Name  ";
        }
        else if (code == 2) {
            pagerAdapter = new NamePagerAdapter(this, NameStore.INSTANCE.girlNames);
            title = "Girls Name  ";
        }
        else {
            pagerAdapter = new NamePagerAdapter(this, NameStore.INSTANCE.favNames);
            title = "Favorite  ";
        }

        // The listener is registered before the adapter and the start page are set, so jumping to
        // a nonzero "index" fires it and fills the title and icon.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Example: page i = 2 of 50 boys gives "Boys Name  ( 3 / 50 )".
                titleView.setText(title + "( " + (i+1) + " / " + pagerAdapter.getCount() + " )");
                // contains relies on BabyName.equals, which compares ids only, so a copied object
                // with the same id still counts as a favorite.
                if(NameStore.INSTANCE.favNames.contains(pagerAdapter.getItem(viewPager.getCurrentItem())))
                    favIcon.setImageResource(R.drawable.star);
                else
                    favIcon.setImageResource(R.drawable.star_border);
            }
        });

        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(getIntent().getIntExtra("index", 0));

        // Selecting page 0, which the pager already shows, raises no onPageSelected, so the title
        // and icon are set here directly.
        if(getIntent().getIntExtra("index", 0) == 0) {
            titleView.setText(title + "( 1 / " + pagerAdapter.getCount() + " )");
            if(NameStore.INSTANCE.favNames.contains(pagerAdapter.getItem(viewPager.getCurrentItem())))
                favIcon.setImageResource(R.drawable.star);
            else
                favIcon.setImageResource(R.drawable.star_border);
        }
    }

    public void star(View view) {
        BabyName baby = pagerAdapter.getItem(viewPager.getCurrentItem());
        if(NameStore.INSTANCE.favNames.contains(baby)) {
            favIcon.setImageResource(R.drawable.star_border);
            int id = baby.id;
            // The database is the copy MainActivity placed in the app's database directory; it is
            // opened and closed on each tap.
            SQLiteDatabase myDataBase = SQLiteDatabase.openDatabase(getDatabasePath("male.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
            String query = "DELETE FROM fav WHERE id = " + id;
            myDataBase.execSQL(query);
            myDataBase.close();
            NameStore.INSTANCE.favNames.remove(baby);
            // With code 3 the pager wraps favNames itself, which just lost this item, so the
            // screen closes and returns to the list.
            if(code == 3)
                finish();
        }
        else {
            favIcon.setImageResource(R.drawable.star);
            SQLiteDatabase myDataBase =  SQLiteDatabase.openDatabase (getDatabasePath("male.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
            String query = "INSERT INTO fav VALUES(?, ?, ?);";
            // The id is bound as text together with name and meaning, the same three columns
            // MainActivity reads back from fav.
            myDataBase.execSQL(query, new Object[]{String.valueOf(baby.id), baby.name, baby.meaning});
            myDataBase.close();
            // The new favorite goes to the end of favNames, so this session's order is insertion
            // order.
            NameStore.INSTANCE.favNames.add(baby);
        }
    }

    public void next(View view) {
        // arrowScroll moves the pager one page toward that side.
        viewPager.arrowScroll(View.FOCUS_RIGHT);
    }

    public void prev(View view) {
        viewPager.arrowScroll(View.FOCUS_LEFT);
    }

    public void rand(View view) {
        Random rand = new Random();
        // nextInt(n) gives 0 to n-1, for example 0 to 49 for 50 names; n must be positive.
        int randIndex = rand.nextInt(pagerAdapter.getCount());
        viewPager.setCurrentItem(randIndex);
    }
}
