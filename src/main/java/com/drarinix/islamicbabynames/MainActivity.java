/*
 * Loads the name data once per process and offers the main menu. On the first create, while
 * NameStore.boyNames is empty, it copies the bundled male.db asset into the app's database path if
 * no copy exists yet. It then reads the male, female and fav tables into NameStore's three lists
 * and closes the database. The buttons start ListActivity with codes 1, 2 and 3. The options menu
 * shares a message, opens the policy page, or opens the store listing.
 */
package com.drarinix.islamicbabynames;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import names.BabyName;
import names.NameStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main_activity);

        // NameStore is a process-wide singleton, so recreating this activity does not load the
        // lists twice. If loading fails, the lists stay empty and the next create tries again.
        if(NameStore.INSTANCE.boyNames.size() == 0) {
            boolean fileexist = false;

            try {
                // Any error here leaves fileexist false, which leads to a copy attempt.
                File file = new File(this.getDatabasePath("male.db").getPath());
                if(file.exists()) {
                    fileexist = true;
                }
            }
            catch (Exception e) {
            }

            // The asset is copied only when no copy exists, so favorites written to the fav table
            // survive later launches.
            if(!fileexist) {

                try {
                    // On a fresh install the database directory may not exist, and the
                    // FileOutputStream below needs its parent directory.
                    if(!this.getDatabasePath("male.db").getParentFile().exists())
                        this.getDatabasePath("male.db").getParentFile().mkdir();
                }
                catch (Exception e) {
                }

                // try-with-resources closes both streams whether or not the copy succeeds.
                try (InputStream ip = getAssets().open("male.db");
                     FileOutputStream myOutput = new FileOutputStream(this.getDatabasePath("male.db").getPath())) {
                    byte[] buffer = new byte[2024];
                    int length;
                    // read returns -1 at the end of the asset, which stops the loop; each chunk is
                    // at most 2024 bytes.
                    while ((length = ip.read(buffer)) > 0) {
                        myOutput.write(buffer, 0, length);
                    }

                    myOutput.flush();
                } catch (Exception ex) {
                    // A partial copy is removed, so the next launch copies the asset again.
                    this.getDatabasePath("male.db").delete();
                    try {
                        Log.d("file_error", "file_error", ex);
                    } catch (Exception sex) {
                    }
                }
            }

            // This stays null if opening fails, for example after a failed copy, which leads to
            // the toast below.
            SQLiteDatabase myDataBase = null;
            try {
                myDataBase = SQLiteDatabase.openDatabase (this.getDatabasePath("male.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
            }
            catch (Exception e) {
            }

            if(myDataBase == null)
                Toast.makeText(this, "Unable to load Database!", Toast.LENGTH_SHORT).show();
            else {
                // Columns are selected in the order id, name, meaning to match indexes 0, 1, 2 of
                // the BabyName constructor.
                Cursor cursor = myDataBase.rawQuery("SELECT id, name, meaning from male", null);
                cursor.moveToFirst();
                // The loop runs getCount times after moveToFirst, so an empty table adds nothing.
                for (int i = 0; i < cursor.getCount(); i++) {
                    BabyName babyName = new BabyName(cursor.getInt(0), cursor.getString(1), cursor.getString(2));
                    NameStore.INSTANCE.boyNames.add(babyName);
                    cursor.moveToNext();
                }
                Cursor girlCursor = myDataBase.rawQuery("SELECT id, name, meaning from female", null);
                girlCursor.moveToFirst();
                for (int i = 0; i < girlCursor.getCount(); i++) {
                    BabyName babyName = new BabyName(girlCursor.getInt(0), girlCursor.getString(1), girlCursor.getString(2));
                    NameStore.INSTANCE.girlNames.add(babyName);
                    girlCursor.moveToNext();
                }
                // Rows here were written by DetailActivity.star, in the same three columns.
                Cursor favCursor = myDataBase.rawQuery("SELECT id, name, meaning from fav", null);
                favCursor.moveToFirst();
                for (int i = 0; i < favCursor.getCount(); i++) {
                    BabyName babyName = new BabyName(favCursor.getInt(0), favCursor.getString(1), favCursor.getString(2));
                    NameStore.INSTANCE.favNames.add(babyName);
                    favCursor.moveToNext();
                }
                // The cursors are closed before the database is closed below.
                cursor.close();
                girlCursor.close();
                favCursor.close();
            }
            if (myDataBase != null) {
                try {
                    myDataBase.close();
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Codes 1, 2 and 3 select the boys, girls and favorites branches in ListActivity and
     * DetailActivity. Code 3 also makes DetailActivity close after a name is unfavorited.
     */
    public void boyNames(View view) {
        Intent intent = new Intent(this, ListActivity.class);
        intent.putExtra("code", 1);
        startActivity(intent);
    }

    public void girlNames(View view) {
        Intent intent = new Intent(this, ListActivity.class);
        intent.putExtra("code", 2);
        startActivity(intent);
    }

    public void favNames(View view) {
        Intent intent = new Intent(this, ListActivity.class);
        intent.putExtra("code", 3);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.options_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each handled item returns true to consume the event; any other item goes to the
        // superclass.
        switch(item.getItemId()) {
            case R.id.share:
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // ACTION_SEND with type text/plain lets any app that accepts plain text receive a
                // fixed message with the store address.
                shareIntent.putExtra(Intent.EXTRA_TEXT, "Choose a good name for your baby:\n" +
                        "https://play.google.com/store/apps/details?id=com.example.babynames");
                shareIntent.setType("text/plain");
                startActivity(shareIntent);
                return true;

            case R.id.policy:
                // If no app can open the policy page, the error is swallowed and nothing happens.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy.example/babynames")));
                } catch(Exception e) {
                }
                return true;

            case R.id.rate:
                try {
                    // The market scheme targets an installed store app. If none handles it,
                    // startActivity throws and the web address is opened instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.babynames")));
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=com.example.babynames")));
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
