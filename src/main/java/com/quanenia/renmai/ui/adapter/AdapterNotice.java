/*
 * Shows each Notice as one item_notice row: onCreateViewHolder wraps the row view in a ViewHolder,
 * and its onBind copies the notice's title and summary into the two text views.
 */
package com.quanenia.renmai.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.Notice;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.BaseViewHolder;

import java.util.List;

import butterknife.BindView;

/**
 * 通知列表：标题和摘要
 */
public class AdapterNotice extends BaseRecyclerAdapter<Notice> {

    public AdapterNotice(Context context, List<Notice> datas) {
        super(context, datas);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new AdapterNotice.ViewHolder(itemView);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_notice;
    }

    /**
     * Static, so holders keep no reference to the adapter; onBind uses nothing but the Notice
     * passed in.
     */
    static class ViewHolder extends BaseViewHolder<Notice> {
        @BindView(R.id.tv_notice_title)
        TextView tvNoticeTitle;
        @BindView(R.id.tv_notice_summary)
        TextView tvNoticeSummary;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(Notice data) {
            // A null title or summary shows as empty text.
            tvNoticeTitle.setText(data.getTitle());
            tvNoticeSummary.setText(data.getSummary());
        }
    }
}
