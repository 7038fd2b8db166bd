/*
 * Shows a list of Drawables in a recycler list and puts each Drawable into the image view of its
 * row. The base adapter gets the row layout from onBindLayout and a holder for each inflated row
 * from onCreateViewHolder.
 */
package com.quanenia.renmai.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.BaseViewHolder;

import java.util.List;

public class AdapterVipPrvilege extends BaseRecyclerAdapter<Drawable> {


    public AdapterVipPrvilege(Context context, List<Drawable> datas) {
        super(context, datas);
    }

    @Override
    public BaseViewHolder<Drawable> onCreateViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_vip_prvilege;
    }

    /**
     * Only ivPic receives data. The three text views are bound but never written here, so they
     * keep what the item layout defines.
     */
    static class ViewHolder extends BaseViewHolder<Drawable> {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.tv3)
        TextView tv3;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Left empty; the row is filled only by the overload that also takes the position.
         */
        @Override
        protected void onBind(Drawable data) {

        }

        @Override
        protected void onBind(Drawable data, int position) {
            ivPic.setImageDrawable(data);
        }
    }
}
