// Stand-in for citypickerview (com.lljjcoder, not served by the registry): one wheel of CityPickerView,
// a list of names whose middle row is the choice. A tap on a row chooses it and scrolls it to the
// middle; a cyclic wheel repeats its names endlessly. Rows use the config's custom item layout.
package com.lljjcoder.style.citypickerview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lljjcoder.citywheel.CityConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListView whose adapter, when cyclic, reports CYCLE_COPIES copies of the names and maps each
 * position back by position modulo the name count. choose marks an index and scrolls to that row
 * in the middle copy, placing it at the vertical centre of height(). The chosen row is drawn bold
 * and dark, the others grey, and an empty list leaves the choice at -1.
 */
class CityWheel extends ListView {
    interface OnChosenListener {
        void onChosen(int index);
    }

    private static final int CYCLE_COPIES = 200;
    private final CityConfig config;
    private final boolean cyclic;
    private final int rowHeight;
    private final List<String> names = new ArrayList<>();
    private int chosen;
    private OnChosenListener onChosenListener;
    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return cyclic && !names.isEmpty() ? names.size() * CYCLE_COPIES : names.size();
        }

        @Override
        public Object getItem(int position) {
            return names.get(position % names.size());
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View row = convertView;
            if (row == null) {
                row = config.getCustomItemLayout() != null
                        ? LayoutInflater.from(getContext()).inflate(config.getCustomItemLayout(), parent, false)
                        : new TextView(getContext());
                row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight));
            }
            TextView text = config.getCustomItemLayout() != null && config.getCustomItemTextViewId() != null
                    ? row.findViewById(config.getCustomItemTextViewId()) : (TextView) row;
            boolean isChosen = position % names.size() == chosen;
            text.setText(names.get(position % names.size()));
            text.setGravity(Gravity.CENTER);
            text.setTextColor(isChosen ? Color.parseColor("#333333") : Color.parseColor("#AAAAAA"));
            text.setTypeface(isChosen ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            return row;
        }
    };

    CityWheel(Context context, CityConfig config, boolean cyclic) {
        super(context);
        this.config = config;
        this.cyclic = cyclic;
        rowHeight = (int) (40 * context.getResources().getDisplayMetrics().density);
        setDivider(new ColorDrawable(Color.parseColor(config.getLineColor())));
        setDividerHeight(config.getLineHeigh());
        setVerticalScrollBarEnabled(false);
        if (config.isDrawShadows()) {
            setVerticalFadingEdgeEnabled(true);
            setFadingEdgeLength(rowHeight * 2);
        }
        setAdapter(adapter);
        setOnItemClickListener((parent, view, position, id) -> {
            choose(position % names.size());
            if (onChosenListener != null) {
                onChosenListener.onChosen(chosen);
            }
        });
    }

    int height() {
        return Math.max(1, config.getVisibleItems()) * (rowHeight + config.getLineHeigh());
    }

    void setOnChosenListener(OnChosenListener onChosenListener) {
        this.onChosenListener = onChosenListener;
    }

    void setNames(List<String> names, int chosen) {
        this.names.clear();
        this.names.addAll(names);
        adapter.notifyDataSetChanged();
        choose(names.isEmpty() ? -1 : Math.max(0, chosen));
    }

    int getChosen() {
        return chosen;
    }

    private void choose(int index) {
        chosen = index;
        adapter.notifyDataSetChanged();
        if (index >= 0) {
            int position = cyclic ? names.size() * (CYCLE_COPIES / 2) + index : index;
            setSelectionFromTop(position, (height() - rowHeight) / 2);
        }
    }
}
