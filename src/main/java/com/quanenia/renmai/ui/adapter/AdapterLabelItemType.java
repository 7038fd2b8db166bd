/*
 * Supplies one TextView tag per string to a FlowLayout through TagAdapter.
 */
package com.quanenia.renmai.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.util.flowlayout.FlowLayout;
import com.quanenia.renmai.common.util.flowlayout.TagAdapter;

import java.util.List;

public class AdapterLabelItemType extends TagAdapter<String> {

    public AdapterLabelItemType(Context mContext, List<String> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        // The root of item_adept_type must be a TextView or this cast fails. The parent only
        // provides layout parameters, because the view is returned unattached.
        TextView view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_adept_type, parent, false);
        view.setText(s);
        return view;
    }

}
