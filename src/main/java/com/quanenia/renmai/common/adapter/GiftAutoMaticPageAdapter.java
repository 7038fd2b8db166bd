package com.quanenia.renmai.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.quanenia.renmai.common.bean.Gift;
import com.quanenia.renmai.common.widget.AutoMaticPageGridView;

import java.util.List;

/**
 * 礼物宫格：每格显示礼物图片、名称和价格，每页 4 × 2 个。
 */
public class GiftAutoMaticPageAdapter extends AutoMaticPageGridView.AutoMaticPageAdapter<Gift> {

    public GiftAutoMaticPageAdapter(Context context, List<Gift> datas) {
        super(context, datas);
    }

    @Override
    public int getColumnCount() {
        return 4;
    }

    @Override
    public View getView(ViewGroup parent, int position, Gift item) {
        return createIconItem(item.getImageResId(), item.getName() + "\n" + item.getPrice() + "助币");
    }
}
