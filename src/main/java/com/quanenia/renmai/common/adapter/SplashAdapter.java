package com.quanenia.renmai.common.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.util.DensityUtils;

/**
 * 无限横向轮播的图片列表（会员等级图标依次循环），条目数为 Integer.MAX_VALUE。
 */
public class SplashAdapter extends RecyclerView.Adapter<SplashAdapter.ViewHolder> {

    private static final int[] IMAGES = {R.mipmap.icon_vip_qingtong, R.mipmap.icon_vip_baiyin,
            R.mipmap.icon_vip_huangjin, R.mipmap.icon_vip_bojin, R.mipmap.icon_vip_zuanshi, R.mipmap.icon_vip_heijin};

    private final Context mContext;

    public SplashAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(mContext);
        int size = DensityUtils.dp2px(mContext, 64);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(size, size);
        lp.setMargins(size / 8, 0, size / 8, 0);
        image.setLayoutParams(lp);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new ViewHolder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ((ImageView) holder.itemView).setImageResource(IMAGES[position % IMAGES.length]);
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(@NonNull ImageView itemView) {
            super(itemView);
        }
    }
}
