/*
 * Builds the plain menu tags for a FlowLayout. Each String is shown as the label and is also
 * matched by its exact text to an icon resource.
 */
package com.quanenia.renmai.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.util.flowlayout.FlowLayout;
import com.quanenia.renmai.common.util.flowlayout.TagAdapter;

import java.util.List;

public class MenuNormalTagAdapter extends TagAdapter<String> {


    public MenuNormalTagAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, String tag) {
        // Inflated without a parent, so the root layout parameters from the XML are not kept.
        View view = LayoutInflater.from(mContext).inflate(R.layout.menu_item, null);
        TextView tvTag = view.findViewById(R.id.tv_tag);
        ImageView imTag = view.findViewById(R.id.im_tag);
        tvTag.setText(tag);
        // resource id 0 leaves the icon empty for unknown tags
        imTag.setImageResource(convertToResId(tag));
        return view;
    }

    /**
     * Compares the label exactly against nine fixed strings, so any difference in characters or
     * spacing gives 0. A null label would throw, because a switch on a null String raises
     * NullPointerException.
     */
    private int convertToResId(String tag) {
        switch (tag) {
            case "充值":
                return R.mipmap.menu_chongzhi;

            case "精准客户":
                return R.mipmap.menu_jingzhunkehu;

            case "我的订单":
                return R.mipmap.menu_wodedingdan;

            case "待评价":
                return R.mipmap.menu_daipingjia;

            case "提现":
                return R.mipmap.menu_tixian ;

            case "我的账单":
                return R.mipmap.menu_wodezhangdan ;

            case "投诉建议":
                return R.mipmap.menu_tousujianyi ;

            case "联系客服":
                return R.mipmap.menu_lianxikefu ;

            case "官方认证":
                return R.mipmap.menu_official ;
        }
        return 0;
    }
}
