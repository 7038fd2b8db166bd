/*
 * Lists private conversations, one row per PrivateMessageSessionList, with the peer's avatar and
 * nickname, the latest message, its update time and an unread badge. Each bind writes every view
 * from the session object, so a recycled row keeps nothing from its previous item.
 */
package com.quanenia.renmai.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.PrivateMessageSessionList;
import com.quanenia.renmai.common.util.AvatarConvertUtil;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.BaseViewHolder;

import java.util.List;

public class AdapterPrivateMessage extends BaseRecyclerAdapter<PrivateMessageSessionList> {
    public AdapterPrivateMessage(Context context, List<PrivateMessageSessionList> data) {
        super(context, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_private_list;
    }

    /**
     * Static, so holders keep no reference to the adapter and bind only from the item passed in.
     */
    static class ViewHolder extends BaseViewHolder<PrivateMessageSessionList> {

        @BindView(R.id.avatar)
        AsyncImageView avatar;

        @BindView(R.id.nickname)
        TextView nickname;

        @BindView(R.id.last_message)
        TextView lastMessage;

        @BindView(R.id.last_message_time)
        TextView lastMessageTime;

        @BindView(R.id.unread_count)
        TextView unreadCount;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(PrivateMessageSessionList data) {
            avatar.setUrl(AvatarConvertUtil.convert(data.getPeerPhotos())).load();
            nickname.setText(data.getPeerNickname());
            lastMessage.setText(data.getLatestMessageContent());
            lastMessageTime.setText(data.getUpdateTime());
            // A count of zero or less hides the badge; its text is still set, so 0 becomes "0" on
            // the hidden view.
            if (data.getUnReadCount() <= 0) {
                unreadCount.setVisibility(View.GONE);
            } else {
                unreadCount.setVisibility(View.VISIBLE);
            }
            unreadCount.setText(data.getUnReadCount()+"");
        }


    }
}
