/*
 * Lists invited users in a RecyclerView, one item_invitation_user_list row each, showing avatar,
 * nickname and registration time. onBindLayout supplies the row layout and onCreateViewHolder
 * wraps each row view in a ViewHolder. The holder's two-argument onBind then fills the row from a
 * UserInvitationInfo.
 */
package com.quanenia.renmai.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.UserInvitationInfo;
import com.quanenia.renmai.common.util.AvatarConvertUtil;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.BaseViewHolder;

import java.util.List;

public class AdapterInvitationUserList extends BaseRecyclerAdapter<UserInvitationInfo> {

    public AdapterInvitationUserList(Context context, List<UserInvitationInfo> mDatas) {
        super(context, mDatas);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View convertView, int viewtype) {
        return new ViewHolder(convertView);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_invitation_user_list;
    }

    class ViewHolder extends BaseViewHolder<UserInvitationInfo> {
        @BindView(R.id.item_head)
        AsyncImageView itemHead;
        @BindView(R.id.item_nick)
        TextView itemNick;
        @BindView(R.id.create_time)
        TextView createTime;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Left empty; rows are filled by the overload that takes the position.
         */
        @Override
        protected void onBind(UserInvitationInfo data) {

        }

        @Override
        protected void onBind(UserInvitationInfo data, int position) {
            itemHead.setUrl(AvatarConvertUtil.convert(data.getPhotos())).load();
            // The nickname is parsed as HTML, so any markup in it is rendered rather than shown as
            // literal text.
            itemNick.setText(Html.fromHtml(data.getNickname()));
            // Prefixes the creation time with a registration-time label.
            createTime.setText("注册时间：" + data.getCreateTime());
        }
    }
}
