/*
 * Builds one recharge option view per ChargeBean for a FlowLayout. Each view shows the display
 * price and the original price, and the bean's credit grade picks the badge drawn behind the grade
 * label.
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

public class RechargeTagAdapter extends TagAdapter<ChargeBean> {
    public RechargeTagAdapter(Context context, List<ChargeBean> datas) {
        super(context, datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, ChargeBean t) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.charge_item, null);
        TextView tvShowPrice = view.findViewById(R.id.tv_show_price);
        TextView tvVipGrade = view.findViewById(R.id.tvVipGrade);
        TextView tvCreditGrade = view.findViewById(R.id.tvCreditGrade);
        // getResIdByGrade always returns a badge, so every option gets a background.
        tvCreditGrade.setBackgroundResource(getResIdByGrade(t.getCreditGrade()));
        LinearLayout llPrice = view.findViewById(R.id.llPrice);
        tvShowPrice.setText(t.getShowPrice());
        // tvVipGrade holds the original price here, not a grade.
        tvVipGrade.setText(t.getOriginPrice());
        return view;
    }

    /**
     * Grades 0 to 5 each pick their own badge. Any other value, such as -1 or 6, falls back to the
     * same badge as grade 0.
     */
    private int getResIdByGrade(int grade) {
        switch (grade) {
            case 0:
                return R.mipmap.icon_vip_heijin;

            case 1:
                return R.mipmap.icon_vip_qingtong;

            case 2:
                return R.mipmap.icon_vip_baiyin;

            case 3:
                return R.mipmap.icon_vip_huangjin;

            case 4:
                return R.mipmap.icon_vip_bojin;

            case 5:
                return R.mipmap.icon_vip_zuanshi;

        }
        return R.mipmap.icon_vip_heijin;
    }
}
