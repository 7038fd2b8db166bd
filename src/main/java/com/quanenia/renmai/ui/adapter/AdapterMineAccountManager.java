/*
 * Lists UserInfo accounts with avatar, nickname and id. The first row is marked as the main
 * account, and the row whose id matches the user in RuntimeData is marked as active. Removal is
 * delegated: pressing a row's remove view passes that row's position to the listener stored by
 * setOnDeleteBlockedListItemListener.
 */
package com.quanenia.renmai.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.util.AvatarConvertUtil;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.BaseViewHolder;

import java.util.List;

public class AdapterMineAccountManager extends BaseRecyclerAdapter<UserInfo> {

    /**
     * Must be set before any remove view is pressed, because the click lambda calls the stored
     * listener without a null check.
     */
    public void setOnDeleteBlockedListItemListener(OnDeleteBlockedListItemListener onDeleteBlockedListItemListener) {
        this.onDeleteBlockedListItemListener = onDeleteBlockedListItemListener;
    }

    private OnDeleteBlockedListItemListener onDeleteBlockedListItemListener;

    public AdapterMineAccountManager(Context context, List<UserInfo> datas) {
        super(context, datas);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_mine_account_manager;
    }


    /**
     * Not static, so the click lambda can reach the adapter's listener field.
     */
    class ViewHolder extends BaseViewHolder<UserInfo> {
        @BindView(R.id.item_head)
        AsyncImageView itemHead;
        @BindView(R.id.item_nick)
        TextView itemNick;
        @BindView(R.id.item_remove)
        TextView itemRemove;
        @BindView(R.id.tv_user_id)
        TextView tvUserId;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Left empty; all rendering happens in the overload that also receives the row position.
         */
        @Override
        protected void onBind(final UserInfo info) {

        }

        @Override
        protected void onBind(UserInfo info, final int pos) {
            itemHead.setUrl(AvatarConvertUtil.convert(info.getPhotos())).load();
            // The labels are built as HTML fragments and rendered together with the nickname by
            // Html.fromHtml. For example, row 0 that is also the active user shows the nickname
            // followed by both coloured labels, separated by non-breaking spaces.
            String text = "";
            if (pos == 0) {
                text = "<font color='#2A64F6'>(主账号)</font>";
            }
            if (info.getId().equals(RuntimeData.getInstance().getUserInfo().getId())) {
                text = text + "<font color='green'>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;当前活跃</font>";
            }
            // The id line is hidden only on row 0. Other rows show the id with the position in
            // parentheses; for example, id 42 at position 3 shows "42(3)".
            if (pos == 0) {
                tvUserId.setVisibility(View.GONE);
            } else {
                tvUserId.setVisibility(View.VISIBLE);
            }
            itemNick.setText(Html.fromHtml(info.getNickname() + text));
            tvUserId.setText(info.getId() + "(" + pos + ")");
            // pos is captured when the row is bound, so the listener receives the position from
            // the last bind.
            itemRemove.setOnClickListener(v -> onDeleteBlockedListItemListener.onDeleteItem(pos));
        }

    }

    public interface OnDeleteBlockedListItemListener {
        void onDeleteItem(int pos);
    }
}
