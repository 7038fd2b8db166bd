/*
 * Shows users as selectable cells that all start selected, and a tap toggles a cell off and back
 * on. Only the deselected adapter positions are stored, in cancelSelectItems. onClick edits that
 * set, and the holder's two-argument onBind reads it to set the checkmark's selected state.
 * Callers read the set through getCancelSelectItems and reset it with clearCancelSelect.
 */
package com.quanenia.renmai.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.UserInfoOpen;
import com.quanenia.renmai.common.util.AvatarConvertUtil;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.BaseViewHolder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 一键打招呼的用户格子：默认全部选中，点一格取消（再点恢复）；getCancelSelectItems 为取消选中的位置。
 */
public class AdapterOnekeyHello extends BaseRecyclerAdapter<UserInfoOpen> {

    /**
     * Holds adapter positions, not users, so each entry is tied to a row index. An empty set means
     * every cell is selected.
     */
    private final Set<Integer> cancelSelectItems = new HashSet<>();

    public AdapterOnekeyHello(Context context, List<UserInfoOpen> datas) {
        super(context, datas);
    }

    public Set<Integer> getCancelSelectItems() {
        return cancelSelectItems;
    }

    public void clearCancelSelect() {
        cancelSelectItems.clear();
        // A full refresh is needed because every position that was cleared must redraw as
        // selected.
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_onekey_hello;
    }

    @Override
    public void onClick(View v) {
        // The clicked view's tag holds its holder. A negative position means the row has no
        // current adapter position, so the tap is ignored.
        int pos = ((BaseViewHolder) v.getTag()).getAdapterPosition();
        if (pos < 0) {
            return;
        }
        // remove returns false when the position was not deselected, so this one call toggles. If
        // position 3 is absent it is added and becomes deselected; if it is present it is removed
        // and becomes selected again.
        if (!cancelSelectItems.remove(pos)) {
            cancelSelectItems.add(pos);
        }
        notifyItemChanged(pos);
    }

    class ViewHolder extends BaseViewHolder<UserInfoOpen> {
        @BindView(R.id.item_head)
        AsyncImageView itemHead;
        @BindView(R.id.item_nick)
        TextView itemNick;
        @BindView(R.id.iv_select)
        ImageView ivSelect;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(UserInfoOpen data) {
        }

        @Override
        protected void onBind(UserInfoOpen data, int pos) {
            itemHead.setUrl(AvatarConvertUtil.convert(data.getPhotos())).load();
            itemNick.setText(data.getNickname());
            // A cell is selected exactly when its position is not in the cancel set.
            ivSelect.setSelected(!cancelSelectItems.contains(pos));
        }
    }
}
