/*
 * Shows customer-service message sessions in a recycler list, one row per session with the
 * sender's avatar, nickname, latest message, update time and unread count. onBindLayout names the
 * row layout, onCreateViewHolder wraps each row view in a ViewHolder, and the holder's onBind
 * fills that row from one session.
 */
package com.quanenia.renmai.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.CustomerServiceMessageSessionList;
import com.quanenia.renmai.common.util.AvatarConvertUtil;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.BaseViewHolder;

import java.util.List;

public class AdapterCustomerServiceMessage extends BaseRecyclerAdapter<CustomerServiceMessageSessionList> {

    public AdapterCustomerServiceMessage(Context context, List<CustomerServiceMessageSessionList> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_customer_message_list;
    }

    /**
     * The annotated fields are assigned by the matching ViewBinding class and stay null until that
     * binding has run, so onBind relies on it having run first.
     */
    static class ViewHolder extends BaseViewHolder<CustomerServiceMessageSessionList> {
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
        protected void onBind(CustomerServiceMessageSessionList data) {

            // The raw sender photo value goes through AvatarConvertUtil before the image view
            // loads it.
            avatar.setUrl(AvatarConvertUtil.convert(data.getSenderPhotos())).load();
            nickname.setText(data.getSenderNickname());
            lastMessage.setText(data.getLatestMessageContent());
            lastMessageTime.setText(data.getUpdateTime());
            // Visibility is set in both branches because a recycled row keeps the badge state of
            // its previous item. Example: a count of 0 or below gives GONE, and a count of 3 gives
            // VISIBLE.
            if(data.getUnReadCount() <= 0){
                unreadCount.setVisibility(View.GONE);
            }else {
                unreadCount.setVisibility(View.VISIBLE);
            }
            // The text is set even while the badge is hidden; concatenating with the empty string
            // turns the int into its decimal text, so 3 becomes "3".
            unreadCount.setText(data.getUnReadCount() + "");
        }
    }
}
