/*
 * Renders each String as a FlowLayout tag: getView inflates item_comment, casts its root to
 * TextView and sets the string as its text.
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

public class AdapterCommentItem extends TagAdapter<String> {
    public AdapterCommentItem(Context mContext, List<String> mData) {
        super(mContext, mData);
    }

    @Override
    public View getView(FlowLayout parent, int position, String data) {
        // Passing parent with false applies the parent's layout params without adding the view to
        // it; the cast requires the layout root to be a TextView.
        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_comment,parent,false);
        tv.setText(data);
        return tv;
    }
}
