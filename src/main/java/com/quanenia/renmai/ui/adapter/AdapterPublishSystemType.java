/*
 * Supplies a FlowLayout with one fixed-size text tag per CustomizePublishContent, showing its
 * content text with randomized margins.
 */
package com.quanenia.renmai.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.CustomizePublishContent;
import com.quanenia.renmai.common.util.DensityUtils;
import com.quanenia.renmai.common.util.flowlayout.FlowLayout;
import com.quanenia.renmai.common.util.flowlayout.TagAdapter;

import java.util.List;
import java.util.Random;

public class AdapterPublishSystemType extends TagAdapter<CustomizePublishContent> {

    public AdapterPublishSystemType(Context context, List<CustomizePublishContent> datas){
        super(context,datas);

    }

    @Override
    public View getView(FlowLayout parent, int position, CustomizePublishContent model) {
        // The inflated root must be a TextView, since it is cast directly.
        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(
                R.layout.item_repory_type, parent, false);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(DensityUtils.dp2px(mContext,80), DensityUtils.dp2px(mContext,30));
        // A new Random per call gives margins that differ each time a tag is built. nextInt(20)
        // adds 0 to 19, so the left and right margins fall in 10 to 29 dp. nextInt(5) puts the top
        // and bottom margins in 10 to 14 dp.
        Random random = new Random();
        layoutParams.setMargins(DensityUtils.dp2px(mContext, 10+random.nextInt(20)), DensityUtils.dp2px(mContext, 10+random.nextInt(5)), DensityUtils.dp2px(mContext, 10+random.nextInt(20)), DensityUtils.dp2px(mContext, 10+random.nextInt(5)));
        tv.setLayoutParams(layoutParams);
        tv.setText(model.getContent());
        return tv;
    }


}
