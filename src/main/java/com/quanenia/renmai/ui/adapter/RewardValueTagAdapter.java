/*
 * Builds one reward amount view per ChargeBean for a FlowLayout. It fills the reward item layout
 * with the bean's display price only.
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

public class RewardValueTagAdapter extends TagAdapter<ChargeBean> {
    public RewardValueTagAdapter(Context context, List<ChargeBean> datas) {
        super(context, datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, ChargeBean t) {
        // Inflated with no parent, so the root layout parameters from the XML are dropped.
        View view = LayoutInflater.from(mContext).inflate(R.layout.reward_value_item, null);
        TextView tvShowPrice = view.findViewById(R.id.tv_show_price);
        LinearLayout llPrice = view.findViewById(R.id.llPrice);
        tvShowPrice.setText(t.getShowPrice());
        return view;
    }
}
