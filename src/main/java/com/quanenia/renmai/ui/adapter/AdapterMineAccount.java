/*
 * Shows a list of Bill entries, one row per bill in the item_mine_account layout, and lets some
 * rows request a refund. The adapter supplies only the layout id and the holder type. The holder's
 * onBind copies the bill's text fields into its views. Pressing the refund view calls
 * HttpModelUtil.refundBill with the bill id, then shows the server message or the error text as a
 * short toast.
 */
package com.quanenia.renmai.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.Bill;
import com.quanenia.renmai.common.util.StringUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.net.http.responsebean.BaseResponse;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.BaseViewHolder;
import com.quanenia.renmai.util.HttpModelUtil;

import java.util.List;

public class AdapterMineAccount extends BaseRecyclerAdapter<Bill> {

    public AdapterMineAccount(Context context, List<Bill> datas) {
        super(context, datas);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new AdapterMineAccount.ViewHolder(itemView);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_mine_account;
    }


    /**
     * Static, so it holds no reference to the adapter; its view fields are assigned by
     * AdapterMineAccount$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends BaseViewHolder<Bill> {
        @BindView(R.id.item_content)
        TextView itemContent;
        @BindView(R.id.item_discount)
        TextView itemDiscount;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_scope)
        TextView itemScope;
        @BindView(R.id.item_payment)
        TextView itemPayment;
        @BindView(R.id.tvRefund)
        TextView tvRefund;


        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(final Bill data) {
            itemContent.setText(data.getPayDesc());
            // The discount text is written only when StringUtil.empty rejects it; otherwise the
            // view is set to an empty string so it shows nothing.
            itemDiscount.setText(StringUtil.empty(data.getDiscountDesc()) ? "" : data.getDiscountDesc());
            itemTime.setText(data.getUpdateTime());
            itemScope.setText(data.getAmountDesc());
            itemPayment.setText(data.getStatusDesc());
            // The refund view appears only when the pay description contains the fixed marker
            // text, so getPayDesc must not be null. The else branch hides it again, so a holder
            // bound a second time for another bill does not keep a refund button from an earlier
            // one.
            if (data.getPayDesc().contains("收到礼物")) {
                tvRefund.setVisibility(View.VISIBLE);
                tvRefund.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener captures the bill bound at this moment, and each bind
                        // replaces it, so a press refunds the row's current bill.
                        HttpModelUtil.getInstance().refundBill(data.getId(), new ResponseCallBack<BaseResponse>() {
                            @Override
                            public void onSuccess(BaseResponse data) {
                                ToastUtil.toastShortMessage(data.getMsg());
                            }

                            @Override
                            public boolean onFailed(int errorCode, String errorText) {
                                ToastUtil.toastShortMessage(errorText);
                                // After showing the toast, failure handling defers to the base
                                // callback and returns its result.
                                return super.onFailed(errorCode, errorText);
                            }

                            @Override
                            public void retry() {
                                // Passing this reuses the same callback, so a retried refund
                                // reports through the same toasts and can itself be retried.
                                HttpModelUtil.getInstance().refundBill(data.getId(), this);
                            }
                        });
                    }
                });
            } else {
                tvRefund.setVisibility(View.GONE);
            }
        }
    }
}
