package com.j.net_set_english;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * Adapter of the session list: one row per label. albums and photos hold the same labels.
 */
public class ListViewCustomAdapter extends ArrayAdapter<String> {
    public ListViewCustomAdapter(Context context, ArrayList<String> albums, ArrayList<String> photos) {
        super(context, android.R.layout.simple_list_item_1, albums);
    }
}
