/*
 * Lists blocked users from UserBlacklist entries, showing each one's avatar and nickname. A press
 * on a row's remove view is forwarded, with that row's position, to the registered listener. The
 * adapter holds no removal logic itself; the listener decides what the position means.
 */
package com.quanenia.renmai.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.UserBlacklist;
import com.quanenia.renmai.common.util.AvatarConvertUtil;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.BaseViewHolder;

import java.util.List;

public class AdapterMineBlockedList extends BaseRecyclerAdapter<UserBlacklist> {
    /**
     * A separate type from the same-named interface in AdapterMineAccountManager, so callers must
     * implement this one for this adapter.
     */
    public interface OnDeleteBlockedListItemListener {
        void onDeleteItem(int pos);
    }

    /**
     * Must be set before a remove view is pressed, since the click lambda calls it directly.
     */
    public void setOnDeleteBlockedListItemListener(OnDeleteBlockedListItemListener onDeleteBlockedListItemListener) {
        this.onDeleteBlockedListItemListener = onDeleteBlockedListItemListener;
    }

    private OnDeleteBlockedListItemListener onDeleteBlockedListItemListener;

    public AdapterMineBlockedList(Context context, List<UserBlacklist> datas) {
        super(context, datas);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_mine_blocked_list;
    }


    class ViewHolder extends BaseViewHolder<UserBlacklist> {
        @BindView(R.id.item_head)
        AsyncImageView itemHead;
        @BindView(R.id.item_nick)
        TextView itemNick;
        @BindView(R.id.item_remove)
        TextView itemRemove;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Empty; binding happens in the overload that also takes the position.
         */
        @Override
        protected void onBind(final UserBlacklist data) {

        }

        @Override
        protected void onBind(UserBlacklist data, final int pos) {
            // AvatarConvertUtil derives the image URL from the blocked user's photos before
            // loading.
            itemHead.setUrl(AvatarConvertUtil.convert(data.getTargetPhotos())).load();
            itemNick.setText(data.getTargetNickname());
            // The position is captured at bind time and handed to the listener unchanged.
            itemRemove.setOnClickListener(v -> onDeleteBlockedListItemListener.onDeleteItem(pos));
        }

    }
}
