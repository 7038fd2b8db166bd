/*
 * Builds one tag view per Category for a FlowLayout. It uses the regular category item layout and
 * shows the name and image resource.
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

public class CategoryTagAdapter extends TagAdapter<Category> {


    public CategoryTagAdapter(Context context, List<Category> datas) {
        super(context, datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, Category t) {
        // With a null parent, the layout parameters on the XML root are not applied to the
        // returned view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.category_item, null);
        TextView tvName = view.findViewById(R.id.category_name);
        ImageView ivImage = view.findViewById(R.id.category_image);
        tvName.setText(t.name);
        ivImage.setImageResource(t.imageResId);
        return view;
    }
}
