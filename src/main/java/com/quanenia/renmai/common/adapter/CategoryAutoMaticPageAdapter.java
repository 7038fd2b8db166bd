package com.quanenia.renmai.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.quanenia.renmai.common.bean.Category;
import com.quanenia.renmai.common.widget.AutoMaticPageGridView;

import java.util.List;

/**
 * 分类宫格：每格显示分类图标和名称。
 */
public class CategoryAutoMaticPageAdapter extends AutoMaticPageGridView.AutoMaticPageAdapter<Category> {

    public CategoryAutoMaticPageAdapter(Context context, List<Category> datas) {
        super(context, datas);
    }

    @Override
    public View getView(ViewGroup parent, int position, Category item) {
        return createIconItem(item.getImageResId(), item.getName());
    }
}
