/*
 * Lists one of NameStore's lists, chosen by the "code" extra with the same mapping DetailActivity
 * uses, and narrows it by name prefix as the user types. A tap opens DetailActivity with the same
 * code and the tapped name's position in the full list. Coming back refreshes the rows, since
 * favorites may have changed.
 */
package com.drarinix.islamicbabynames;

import androidx.appcompat.app.AppCompatActivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import names.NameAdapter;
import names.NameStore;

public class ListActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    public ListView listView;
    public EditText searchBox;
    public NameAdapter adapter;
    public int code;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);

        listView = findViewById(R.id.list_view);
        searchBox = findViewById(R.id.edit_text);

        code = getIntent().getIntExtra("code", 1);
        if(code == 1) {
            adapter = new NameAdapter(this, NameStore.INSTANCE.boyNames);
            getSupportActionBar().setTitle("Boys Name");
        }
        else if(code == 2) {
            adapter = new NameAdapter(this, NameStore.INSTANCE.girlNames);
            getSupportActionBar().setTitle("Girls Name");
        }
        else {
            adapter = new NameAdapter(this, NameStore.INSTANCE.favNames);
            getSupportActionBar().setTitle("Favorites");
        }

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change reruns the adapter's filter over the full text typed so far.
                adapter.getFilter().filter(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Intent intent = new Intent(this, DetailActivity.class);
        // adapter.names holds the rows now shown and filteredNames the full list that
        // DetailActivity pages through. Filtering "f" might show Faris at row 0 while Faris sits
        // at 12 in the full list, so 12 is sent. The filter makes copies, but indexOf finds them
        // by id.
        intent.putExtra("index", adapter.filteredNames.indexOf(adapter.names.get(i)));
        intent.putExtra("code", code);
        startActivity(intent);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // onRestart runs on return from DetailActivity, where favorites may have been added or
        // removed, so the rows are redrawn.
        adapter.notifyDataSetChanged();
    }
}
