/*
 * Binds system alerts into a recycler list where each row shows the alert text, its creation time
 * and an unread dot. onBindLayout names the row layout, onCreateViewHolder wraps each row view in
 * a ViewHolder, and that holder's onBind fills the row from one SystemAlert.
 */
package com.quanenia.renmai.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.SystemAlert;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.BaseViewHolder;

import java.util.List;

import butterknife.BindView;

/**
 * 系统提醒列表：一条提醒一人（内容里的 {count} 为 1），未读的前面有红点
 */
public class AdapterNotification extends BaseRecyclerAdapter<SystemAlert> {

    public AdapterNotification(Context context, List<SystemAlert> datas) {
        super(context, datas);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_notification;
    }

    static class ViewHolder extends BaseViewHolder<SystemAlert> {
        @BindView(R.id.unread_dot)
        View unreadDot;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.time)
        TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(SystemAlert data) {
            // A null content shows as empty text. Otherwise every literal {count} is replaced, so
            // "{count} new" becomes "1 new".
            content.setText(data.getContent() == null ? "" : data.getContent().replace("{count}", "1"));
            time.setText(data.getCreateTime());
            // Only hasRead == 0 shows the dot, and any other value hides it. INVISIBLE keeps the
            // dot's space, so the text does not shift between read and unread rows.
            unreadDot.setVisibility(data.getHasRead() == 0 ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
