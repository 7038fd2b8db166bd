/*
 * Builds one tag view per Category for a FlowLayout. It inflates the filter item layout and shows
 * the category's name with its image resource.
 */
package com.quanenia.renmai.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.Category;
import com.quanenia.renmai.common.util.flowlayout.FlowLayout;
import com.quanenia.renmai.common.util.flowlayout.TagAdapter;

import java.util.List;

public class CategoryFilterTagAdapter extends TagAdapter<Category> {


    public CategoryFilterTagAdapter(Context context, List<Category> datas) {
        super(context, datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, Category t) {
        // Inflating with no parent drops the root layout parameters declared in the XML.
        View view = LayoutInflater.from(mContext).inflate(R.layout.category_fitler_item, null);
        TextView tvName = view.findViewById(R.id.category_name);
        ImageView ivImage = view.findViewById(R.id.category_image);
        tvName.setText(t.name);
        ivImage.setImageResource(t.imageResId);
        return view;
    }
}
