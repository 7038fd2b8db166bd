/*
 * Builds one chat-reward amount view per ChargeBean for a FlowLayout. It shows only the bean's
 * display price, in the chat reward item layout.
 */
package com.quanenia.renmai.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.ChargeBean;
import com.quanenia.renmai.common.util.flowlayout.FlowLayout;
import com.quanenia.renmai.common.util.flowlayout.TagAdapter;

import java.util.List;

public class RewardChatValueTagAdapter extends TagAdapter<ChargeBean> {
    public RewardChatValueTagAdapter(Context context, List<ChargeBean> datas) {
        super(context, datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, ChargeBean t) {
        // Inflating without a parent leaves the XML root's layout parameters unapplied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.reward_chat_value_item, null);
        TextView tvShowPrice = view.findViewById(R.id.tv_show_price);
        LinearLayout llPrice = view.findViewById(R.id.llPrice);
        tvShowPrice.setText(t.getShowPrice());
        return view;
    }
}
