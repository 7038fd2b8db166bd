/*
 * Shows users as cards with an avatar, a nickname and a label line built from the user's profile.
 * A tap does not navigate from here. It posts the user's id on the RxBus under LOOK_USER_DETAIL,
 * and whichever subscriber listens for that key reacts. The holder is static and reads only the
 * bound item, so it needs no adapter state.
 */
package com.quanenia.renmai.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.UserInfoOpen;
import com.quanenia.renmai.common.constant.Constants;
import com.quanenia.renmai.common.rxbus2.RxBus;
import com.quanenia.renmai.common.util.AvatarConvertUtil;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.BaseViewHolder;
import com.quanenia.renmai.util.UserInfoConvertUtil;

import java.util.List;

/**
 * 附近的瞬影服务者卡片：照片、昵称、资料标签；点卡片看 TA 的资料（LOOK_USER_DETAIL，主页面打开个人详情）。
 */
public class AdapterShadowLover extends BaseRecyclerAdapter<UserInfoOpen> {

    public AdapterShadowLover(Context context, List<UserInfoOpen> datas) {
        super(context, datas);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_shadow_lover;
    }

    static class ViewHolder extends BaseViewHolder<UserInfoOpen> {
        @BindView(R.id.avatar)
        AsyncImageView avatar;
        @BindView(R.id.nickname)
        TextView nickname;
        @BindView(R.id.content)
        TextView content;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(final UserInfoOpen data) {
            // The photos value is converted by AvatarConvertUtil into what setUrl takes, and load
            // starts fetching it.
            avatar.setUrl(AvatarConvertUtil.convert(data.getPhotos())).load();
            nickname.setText(data.getNickname());
            content.setText(UserInfoConvertUtil.converInfoLabel(data));
            // The listener is replaced on each bind and captures that bind's data, so a recycled
            // card sends the id of the user it currently shows.
            itemView.setOnClickListener(v -> RxBus.get().send(Constants.LOOK_USER_DETAIL, data.getId()));
        }
    }
}
