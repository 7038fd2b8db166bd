// Stand-in for Android-PickerView (com.bigkoo.pickerview, not served by the registry): one wheel of
// OptionsPickerView, a list of items whose middle row is the choice. A tap on a row chooses it and
// scrolls it to the middle; a cyclic wheel repeats its items endlessly.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the picker's wheel with a ListView: a row becomes the choice only when tapped, not
 * when the list is scrolled or flung, unlike the library's wheel, which takes the row left in the
 * middle. onChosen runs only after a tap, not after setItems.
 */
class OptionsWheel extends ListView {
    static final int VISIBLE_ITEMS = 5;
    private static final int CYCLE_COPIES = 200;
    private final boolean cyclic;
    final int rowHeight;
    private final List<String> items = new ArrayList<>();
    private int chosen;
    private Runnable onChosen;
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return cyclic && !items.isEmpty() ? items.size() * CYCLE_COPIES : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position % items.size());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView row = convertView != null ? (TextView) convertView : new TextView(getContext());
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
            row.setGravity(Gravity.CENTER);
            row.setTextSize(18);
            boolean isChosen = position % items.size() == chosen;
            row.setText(items.get(position % items.size()));
            row.setTextColor(isChosen ? Color.parseColor("#2A2A2A") : Color.parseColor("#A8A8A8"));
            row.setTypeface(isChosen ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            return row;
        }
    };

    OptionsWheel(Context context, boolean cyclic) {
        super(context);
        this.cyclic = cyclic;
        rowHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        setDividerHeight(0);
        setVerticalScrollBarEnabled(false);
        setVerticalFadingEdgeEnabled(true);
        setFadingEdgeLength(rowHeight * 2);
        setAdapter(adapter);
        setOnItemClickListener((parent, view, position, id) -> {
            choose(position % items.size());
            if (onChosen != null) {
                onChosen.run();
            }
        });
    }

    void setOnChosen(Runnable onChosen) {
        this.onChosen = onChosen;
    }

    void setItems(List<String> items, int chosen) {
        this.items.clear();
        this.items.addAll(items);
        adapter.notifyDataSetChanged();
        choose(items.isEmpty() ? 0 : Math.max(0, Math.min(chosen, items.size() - 1)));
    }

    int getChosen() {
        return chosen;
    }

    private void choose(int index) {
        chosen = index;
        adapter.notifyDataSetChanged();
        if (!items.isEmpty()) {
            // A cyclic wheel starts in the middle copy, so it ends after about 100 cycles either
            // way. For example, with 5 items and index 2 the position is 5 * 100 + 2 = 502. That
            // row is placed (5 - 1) / 2 = 2 rows from the top, the middle of the five visible
            // rows.
            int position = cyclic ? items.size() * (CYCLE_COPIES / 2) + index : index;
            setSelectionFromTop(position, (VISIBLE_ITEMS - 1) / 2 * rowHeight);
        }
    }
}
