/*
 * Shows BeautifulPic records as cards with an image, a title and a picture count. Card widths are
 * sized so two fit across the screen, and heights vary by position. The picUrls value is used
 * twice: converted by AvatarConvertUtil for the image, and parsed as a JSON list to get the count.
 * The base adapter supplies the item_beautiful_pic layout through onBindLayout.
 */
package com.quanenia.renmai.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.BeautifulPic;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.util.AvatarConvertUtil;
import com.quanenia.renmai.common.util.DensityUtils;
import com.quanenia.renmai.common.util.JsonUtil;
import com.quanenia.renmai.common.util.ScreenUtils;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.BaseViewHolder;

import java.util.List;

public class AdapterBeautifulPic extends BaseRecyclerAdapter<BeautifulPic> {
    public AdapterBeautifulPic(Context mContext, List<BeautifulPic> mList) {
        super(mContext, mList);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_beautiful_pic;
    }

    static class ViewHolder extends BaseViewHolder<BeautifulPic> {
        @BindView(R.id.item_pic)
        AsyncImageView itemPic;

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.tv_count)
        TextView tvCount;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Left empty; binding is done in the overload that takes the position, because the height
         * depends on it.
         */
        @Override
        protected void onBind(BeautifulPic data) {
        }

        @Override
        protected void onBind(BeautifulPic data, int position) {
            itemPic.setUrl(AvatarConvertUtil.convert(data.getPicUrls())).load();
            List<String> list = JsonUtil.fromJsonToList(data.getPicUrls());
            // The count is the size of the parsed list; for example, a JSON array of three URLs
            // shows 3.
            tvCount.setText(list.size() + "");
            // The title is wrapped in # marks; for example, Sea shows as #Sea#.
            title.setText("#" + data.getTitle() + "#");
            ViewGroup.LayoutParams param = itemPic.getLayoutParams();
            // Heights cycle through three steps by position: 0 gives 180dp, 1 gives 230dp, 2 gives
            // 280dp, and 3 starts again at 180dp.
            param.height = DensityUtils.dp2px(RuntimeData.getInstance().getContext(), 180 + (position % 3) * 50);
            // Width is half of the screen width minus 5dp. For example, (1080 - 15) / 2 = 532
            // pixels when 5dp is 15 pixels; integer division drops the odd pixel.
            param.width = (ScreenUtils.getWidthPixels(RuntimeData.getInstance().getContext()) - DensityUtils.dp2px(RuntimeData.getInstance().getContext(), 5)) / 2;
            itemPic.setLayoutParams(param);
        }
    }
}
