/*
 * Lists custom content entries as a single-choice list, where one stored index decides which row's
 * text is drawn selected. setSelectedIndex changes that index and redraws all rows. The holder's
 * two-argument onBind compares its own position with the index.
 */
package com.quanenia.renmai.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.CustomizePublishContent;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.BaseViewHolder;

import java.util.List;

/**
 * 自定义内容（擅长）列表，单选：选中的一行高亮。
 */
public class AdapterPublishCustomAdept extends BaseRecyclerAdapter<CustomizePublishContent> {

    /**
     * -1 matches no position, so at first no row is selected. Any value outside the list's range
     * also selects nothing.
     */
    private int selectedIndex = -1;

    public AdapterPublishCustomAdept(Context context, List<CustomizePublishContent> datas) {
        super(context, datas);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** -1 为未选 */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // A full refresh both clears the old row's highlight and sets the new one.
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_publish_custom_adept;
    }

    class ViewHolder extends BaseViewHolder<CustomizePublishContent> {
        @BindView(R.id.tv_content)
        TextView tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(CustomizePublishContent data) {
        }

        @Override
        protected void onBind(CustomizePublishContent data, int pos) {
            tvContent.setText(data.getContent());
            // With selectedIndex 2, only the row at position 2 is drawn selected.
            tvContent.setSelected(pos == selectedIndex);
        }
    }
}
