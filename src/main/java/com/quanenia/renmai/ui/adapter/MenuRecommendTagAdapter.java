/*
 * Builds the recommended menu tags for a FlowLayout. Each tag shows its label, an icon chosen from
 * the label text, and a hot badge chosen by position. One position, set through
 * setRedColorPosition, can have its label drawn in red. Both the badge and the color are decided
 * when getView builds the tag.
 */
package com.quanenia.renmai.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.util.flowlayout.FlowLayout;
import com.quanenia.renmai.common.util.flowlayout.TagAdapter;

import java.util.List;

public class MenuRecommendTagAdapter extends TagAdapter<String> {

    /**
     * Position whose label is drawn red. The start value -1 matches no position.
     */
    private int redColorPosition = -1;

    public MenuRecommendTagAdapter(Context context, List<String> datas) {
        super(context, datas);
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.menu_item_recommend, null);
        TextView tvTag = view.findViewById(R.id.tv_tag);
        ImageView imTag = view.findViewById(R.id.im_tag);
        ImageView ivHot = view.findViewById(R.id.ivHot);

        // The hot badge depends on position, not label: it shows only on the first and third tags.
        if (position == 2 || position == 0) {
            ivHot.setVisibility(View.VISIBLE);
        } else {
            ivHot.setVisibility(View.GONE);
        }
        tvTag.setText(s);
        // Only the matching position has its color set; every other tag keeps the layout's text
        // color.
        if (position == redColorPosition) {
            tvTag.setTextColor(Color.parseColor("#FF0000"));
        }
        // resource id 0 leaves the icon empty for unknown tags
        imTag.setImageResource(convertToResId(s));
        return view;
    }

    /**
     * The stored value is read when getView next builds a tag.
     */
    public void setRedColorPosition(int pos) {
        redColorPosition = pos;
    }

    /**
     * Maps in two steps: the label gives an index from 0 to 3, and the index gives an icon. An
     * unmatched label leaves num at -1, which matches no second case, so 0 is returned. For
     * example, the third listed label gives 2, then menu_fenxiangzhuanqian.
     */
    private int convertToResId(String tag) {
        int num = -1;
        switch (tag) {
            case "平台股东":
                num = 0;
                break;

            case "城市合伙人":
                num = 1;
                break;

            case "分享赚钱":
                num = 2;
                break;

            case "身份认证":
                num = 3;
                break;

        }
        switch (num) {
            case 0:
                return R.mipmap.menu_pingtaigudong;

            case 1:
                return R.mipmap.menu_chengshihehuoren;

            case 2:
                return R.mipmap.menu_fenxiangzhuanqian;

            case 3:
                return R.mipmap.menu_shenfenrenzheng;


        }
        return 0;

    }
}
