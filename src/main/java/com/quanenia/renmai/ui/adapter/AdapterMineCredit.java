/*
 * Lists CreditScoreHistory records in the item_mine_record layout, showing each record's comment,
 * update time and signed score change.
 */
package com.quanenia.renmai.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.CreditScoreHistory;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.BaseViewHolder;

import java.util.List;

public class AdapterMineCredit extends BaseRecyclerAdapter<CreditScoreHistory> {

    public AdapterMineCredit(Context context, List<CreditScoreHistory> datas) {
        super(context, datas);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new AdapterMineCredit.ViewHolder(itemView);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_mine_record;
    }


    static class ViewHolder extends BaseViewHolder<CreditScoreHistory> {
        @BindView(R.id.item_content)
        TextView itemContent;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_scope)
        TextView itemScope;

        /**
         * Holds the amount from the last bind; every bind overwrites it.
         */
        private Double amount;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(final CreditScoreHistory data) {
            itemContent.setText(data.getComments());
            itemTime.setText(data.getUpdateTime());
            amount = data.getAmount();
            // The comparison unboxes the Double, so getAmount must not return null. Positive
            // amounts get a plus sign and the suffix, and the view is marked selected. Zero and
            // negative amounts take the other branch: -3.0 shows "-3.0" and the view is
            // unselected.
            if (amount > 0) {
                itemScope.setText("+" + amount + "分");
                itemScope.setSelected(true);
            } else {
                // A fixed minus followed by Math.abs keeps a single sign: -3.0 becomes "-3.0", not
                // "--3.0".
                itemScope.setText("-" + Math.abs(amount));
                itemScope.setSelected(false);
            }
        }
    }
}
