package com.quanenia.renmai.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.CustomizePublishContent;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.BaseViewHolder;

import java.util.List;

/**
 * 我自定义的擅长内容（PublishAdeptDialog 的“自定义”页）：内容、未审核时的“审核中”、删除
 */
public class AdapterPublishCustomAdept extends BaseRecyclerAdapter<CustomizePublishContent> {

    public interface OnDeleteListener {
        void onDelete(int position);
    }

    private OnDeleteListener onDeleteListener;

    public AdapterPublishCustomAdept(Context context, List<CustomizePublishContent> list) {
        super(context, list);
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_publish_custom_adept;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new BaseViewHolder<CustomizePublishContent>(itemView) {
            @Override
            protected void onBind(CustomizePublishContent data) {
            }

            @Override
            protected void onBind(CustomizePublishContent data, int position) {
                ((TextView) itemView.findViewById(R.id.item_content)).setText(data.getContent());
                itemView.findViewById(R.id.item_state).setVisibility(data.getAudited() == 0 ? View.VISIBLE : View.GONE);
                itemView.findViewById(R.id.item_del).setOnClickListener(v -> {
                    if (onDeleteListener != null) {
                        onDeleteListener.onDelete(getAdapterPosition());
                    }
                });
            }
        };
    }
}
