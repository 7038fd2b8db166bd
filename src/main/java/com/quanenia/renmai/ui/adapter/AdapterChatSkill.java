/*
 * Turns each String in the list into one FlowLayout tag. getView inflates item_chat_skill, casts
 * its root to TextView and sets the string as the text.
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

public class AdapterChatSkill extends TagAdapter<String> {
    public AdapterChatSkill(Context mContext, List<String> mData) {
        super(mContext, mData);
    }

    @Override
    public View getView(FlowLayout parent, int position, String data) {
        // The layout root must be a TextView or the cast throws. Passing false uses parent only
        // for layout params and does not add the view to it.
        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_chat_skill,parent,false);
        tv.setText(data);
        return tv;
    }
}
