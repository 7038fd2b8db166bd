/*
 * Shows Attention records as rows inflated from item_attention_list. Each row has an avatar, a
 * nickname, an info line, a time and an unread marker. The base adapter inflates the layout named
 * by onBindLayout and hands it to onCreateViewHolder to wrap in a ViewHolder.
 */
package com.quanenia.renmai.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.Attention;
import com.quanenia.renmai.common.util.AvatarConvertUtil;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.BaseViewHolder;

import java.util.List;

public class AdapterAttention extends BaseRecyclerAdapter<Attention> {
    public AdapterAttention(Context mContext, List<Attention> mList) {
        super(mContext, mList);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_attention_list;
    }

    /**
     * Declared static, so the holder keeps no reference to the adapter or its context.
     */
    static class ViewHolder extends BaseViewHolder<Attention> {
        @BindView(R.id.avatar)
        AsyncImageView avatar;

        @BindView(R.id.nickname)
        TextView nicknameText;

        @BindView(R.id.user_info)
        TextView userInfoText;

        @BindView(R.id.time)
        TextView time;

        @BindView(R.id.unread)
        ImageView unread;


        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(Attention data) {
            // The unread image is not set here, so it keeps whatever state the layout or an
            // earlier bind left it in.
            avatar.setUrl(AvatarConvertUtil.convert("")).load();
            nicknameText.setText("");
            userInfoText.setText("");
            time.setText("");
        }
    }
}
