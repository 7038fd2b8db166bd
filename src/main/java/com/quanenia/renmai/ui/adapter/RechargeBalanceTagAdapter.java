/*
 * Builds one balance-recharge option view per ChargeBean for a FlowLayout. Each view shows the
 * display price and the original price.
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

public class RechargeBalanceTagAdapter extends TagAdapter<ChargeBean> {
    public RechargeBalanceTagAdapter(Context context, List<ChargeBean> datas) {
        super(context, datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, ChargeBean t) {
        // A null parent means the root layout parameters in the XML are not applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.charge_balance_item, null);
        TextView tvShowPrice = view.findViewById(R.id.tv_show_price);
        TextView tvVipGrade = view.findViewById(R.id.tvVipGrade);
        LinearLayout llPrice = view.findViewById(R.id.llPrice);
        tvShowPrice.setText(t.getShowPrice());
        // The view named tvVipGrade receives the original price text.
        tvVipGrade.setText(t.getOriginPrice());
        return view;
    }
}
