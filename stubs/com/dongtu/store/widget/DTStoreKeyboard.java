// Stand-in for the Dongtu sticker store (com.dongtu, not served by the registry): the sticker
// keyboard, a grid (made in code) of the store's placeholder stickers and GIFs; a tap hands the pick
// to the listener set with DongtuStore.setSendMessageListener.
package com.dongtu.store.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.dongtu.store.DongtuStore;

import java.util.List;

public class DTStoreKeyboard extends GridView {
    public DTStoreKeyboard(Context context) {
        this(context, null);
    }

    public DTStoreKeyboard(Context context, AttributeSet attrs) {
        super(context, attrs);
        final List<String> catalog = DongtuStore.catalog();
        final int size = (int) (64 * getResources().getDisplayMetrics().density);
        setNumColumns(4);
        setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return catalog.size();
            }

            @Override
            public Object getItem(int position) {
                return catalog.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView tile = convertView != null ? (ImageView) convertView : new ImageView(getContext());
                tile.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                tile.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                tile.setImageDrawable(DongtuStore.drawable(catalog.get(position), size * 3 / 4));
                return tile;
            }
        });
        setOnItemClickListener((parent, view, position, id) -> DongtuStore.send(catalog.get(position)));
    }
}
