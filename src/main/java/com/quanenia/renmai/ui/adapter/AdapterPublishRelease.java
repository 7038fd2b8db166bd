/*
 * Renders one row per PublishContent and wires each row's action buttons to server requests. Every
 * row carries the avatar and nickname of the current user held in RuntimeData, while the picture,
 * title, text, top label and official label come from the item. The status text and which of the
 * refresh, top and hide buttons are usable are set first from the content status and then
 * overridden by the pay status. Delete, hide and show requests remove the row from the adapter's
 * list on success. Collapsing a row's text reports its position to an optional
 * ScrollPositionListener.
 */
package com.quanenia.renmai.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.PublishContent;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.PublishContentPayStatusEnum;
import com.quanenia.renmai.common.enums.PublishContentStatusEnum;
import com.quanenia.renmai.common.util.AntiShakeUtils;
import com.quanenia.renmai.common.util.AvatarConvertUtil;
import com.quanenia.renmai.common.util.CommonDialogUtil;
import com.quanenia.renmai.common.util.DensityUtils;
import com.quanenia.renmai.common.util.JsonUtil;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.BaseViewHolder;
import com.quanenia.renmai.ui.activity.PublishContentTopRechargeActivity;
import com.quanenia.renmai.util.HttpModelUtil;
import com.quanenia.renmai.util.PublishProviderChargeDialog;

import java.util.List;

public class AdapterPublishRelease extends BaseRecyclerAdapter<PublishContent>{


    public AdapterPublishRelease(Context context, List<PublishContent> entities) {
        super(context, entities);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View view, int viewType) {
        // Every view type gets the same holder, and viewType is ignored.
        return new ViewHolder(view);
    }

    /**
     * Optional. It stays null until setScrollPositionListener is called, and the collapse handler
     * checks for null before using it.
     */
    private ScrollPositionListener scrollPositionListener;

    /**
     * Non-static so that its click handlers can read the outer adapter's mContext, mDatas and
     * listener and call its notify methods and getItemCount.
     */
    class ViewHolder extends BaseViewHolder<PublishContent>{

        @BindView(R.id.avatar)
        AsyncImageView avatar;
        @BindView(R.id.nick)
        TextView nick;
        @BindView(R.id.tvTopDesc)
        TextView tvTopDesc;
        @BindView(R.id.tvTopTime)
        TextView tvTopTime;
        @BindView(R.id.iv_pic)
        AsyncImageView ivPic;
        @BindView(R.id.tvProviderDesc)
        TextView tvProviderDesc;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.title)
        TextView tvTitle;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.item_delete)
        TextView itemDelete;
        @BindView(R.id.item_refresh)
        TextView itemRefresh;
        @BindView(R.id.item_hide)
        TextView itemHide;
        @BindView(R.id.item_top)
        TextView itemTop;
        @BindView(R.id.tvOfficialDesc)
        TextView tvOfficialDesc;
        @BindView(R.id.tvExpand)
        TextView tvExpand;
        public ViewHolder(View itemView) {
            super(itemView);

        }
        @Override
        protected void onBind(PublishContent item) {

        }

        @Override
        protected void onBind(PublishContent item, int position) {
            // Avatar and nickname are taken from the current user in RuntimeData rather than from
            // the item, so every row shows the same ones.
            avatar.setUrl(AvatarConvertUtil.convert(RuntimeData.getInstance().getUserInfo().getPhotos())).load();
            nick.setText(RuntimeData.getInstance().getUserInfo().getNickname());
            // The pics JSON is parsed only to test whether it holds any entry; the image URL
            // itself is built from the raw pics string. A null or empty list hides the image.
            List<String> items = JsonUtil.fromJsonToList(item.getPics());
            if (items != null && items.size() > 0) {
                ivPic.setUrl(AvatarConvertUtil.convert(item.getPics())).load();
                ivPic.setVisibility(View.VISIBLE);
            } else {
                ivPic.setVisibility(View.GONE);
            }

            // An isTop of 1 shows the top label and its end time; any other value hides both.
            if(item.getIsTop()==1){
                tvTopDesc.setVisibility(View.VISIBLE);
                tvTopTime.setVisibility(View.VISIBLE);
                tvTopTime.setText("置顶时间至"+item.getTopEndTime()+"结束");
            }else{
                tvTopDesc.setVisibility(View.GONE);
                tvTopTime.setVisibility(View.GONE);
            }

            // Runs after the top block so that an official item hides the top labels even when
            // isTop is 1. For example, isTop 1 and isOfficial 1 leaves only the official label
            // visible.
            if(item.getIsOfficial()==1){
                tvTopDesc.setVisibility(View.GONE);
                tvTopTime.setVisibility(View.GONE);
                tvOfficialDesc.setVisibility(View.VISIBLE);
            }else{
                tvOfficialDesc.setVisibility(View.GONE);
            }
            tvTitle.setText(item.getTitle());
            tvContent.setText(item.getContent());

            // Hide and top are reset to visible because a recycled row may still carry INVISIBLE
            // from a previous item. The status switch below hides them again where needed. Refresh
            // needs no reset, since every status case sets it.
            itemHide.setVisibility(View.VISIBLE);
            itemTop.setVisibility(View.VISIBLE);
            // The provider label is the sub category followed by a fixed suffix.
            tvProviderDesc.setText(item.getSubCategory()+"人脉发布");
            tvExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current label decides the direction. When it reads the expand text, the
                    // content grows to wrap its text and the label switches to collapse. Any other
                    // label collapses the content back to a fixed height of 100 dp.
                    if(tvExpand.getText().equals("展开全部")){
                        tvExpand.setText("收起全部");
                        Drawable drawable= mContext.getResources().getDrawable(R.mipmap.icon_expand_top);
                        // setCompoundDrawables draws nothing unless the drawable has bounds, so
                        // the bounds are set to the drawable's own minimum size first.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvExpand.setCompoundDrawables(null,null,drawable,null);
                        ViewGroup.LayoutParams lp2 = tvContent.getLayoutParams();
                        lp2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        tvContent.setLayoutParams(lp2);
                    }else{
                        tvExpand.setText("展开全部");
                        Drawable drawable= mContext.getResources().getDrawable(R.mipmap.icon_expand_down);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvExpand.setCompoundDrawables(null,null,drawable,null);
                        ViewGroup.LayoutParams lp2 = tvContent.getLayoutParams();
                        lp2.height = DensityUtils.dp2px(mContext,100);
                        tvContent.setLayoutParams(lp2);
                        // Only collapsing reports a position; expanding does not. The position is
                        // the one captured at bind time, and the full-range refresh after a
                        // removal keeps it current.
                        if(scrollPositionListener!=null){
                            scrollPositionListener.scrollPosition(position);
                        }
                    }
                }
            });


            // Sets the status text and which action buttons are usable. INVISIBLE keeps a hidden
            // button's space, so the remaining buttons hold their places. The hide button is
            // labelled for hiding under PUBLISHING and for showing under HIDDEN, matching the two
            // requests its click sends for those states.
            switch (PublishContentStatusEnum.getByCode(item.getStatus())) {
                case PUBLISHING:
                    tvStatus.setText("已审开放中");
                    itemHide.setText("下架");
                    itemRefresh.setVisibility(View.VISIBLE);
                    itemTop.setVisibility(View.VISIBLE);
                    itemHide.setVisibility(View.VISIBLE);
                    break;
                case AUDITING:
                    tvStatus.setText("审核中");
                    itemHide.setVisibility(View.INVISIBLE);
                    itemTop.setVisibility(View.INVISIBLE);
                    itemRefresh.setVisibility(View.INVISIBLE);
                    break;
                case HIDDEN:
                    tvStatus.setText("已下架");
                    itemHide.setText("上架");
                    itemTop.setVisibility(View.INVISIBLE);
                    itemRefresh.setVisibility(View.INVISIBLE);
                    break;
                case FORBIDDEN:
                    tvStatus.setText("审核未过，请修改");
                    itemHide.setVisibility(View.INVISIBLE);
                    itemTop.setVisibility(View.INVISIBLE);
                    itemRefresh.setVisibility(View.INVISIBLE);
                    break;
            }

            //付款状态优先级最高
            switch (PublishContentPayStatusEnum.getByCode(item.getPayStatus())) {
                // This switch runs after the status switch. A waiting-pay item therefore
                // overwrites the status text, relabels the hide button as pay and shows it even
                // where the status case made it invisible. For example, an AUDITING item that is
                // waiting for pay ends with the pay button visible while top and refresh stay
                // invisible.
                case WAITING_PAY:
                    tvStatus.setText("待支付");
                    itemHide.setText("立即支付");
                    itemTop.setVisibility(View.INVISIBLE);
                    itemRefresh.setVisibility(View.INVISIBLE);
                    itemHide.setVisibility(View.VISIBLE);
                    break;
            }


            itemTop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Returns early when AntiShakeUtils.isInvalidClick rejects the click; the same
                    // guard opens each of the other button handlers.
                    if(AntiShakeUtils.isInvalidClick(v)){
                        return;
                    }
                    // Opens the top recharge screen with the item id passed as a long under
                    // publishContentId.
                    MeetUtils.startActivity(PublishContentTopRechargeActivity.class,"publishContentId",item.getId().longValue());
                }
            });

            itemRefresh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(AntiShakeUtils.isInvalidClick(v)){
                        return;
                    }
                    // The refresh request is sent only from the dialog's confirm button;
                    // cancelling sends nothing.
                    CommonDialogUtil.createTwoBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(), "温馨提示", "刷新排名靠前，每次刷新消费2助分，祝您生意兴隆。", "取消", "确定", false, true, new CommonDialogUtil.OnTwoBtnListener() {
                        @Override
                        public void onConfirmBtnClick() {
                            HttpModelUtil.getInstance().freshPublishContent(item.getId(), new ResponseCallBack<String>() {
                                @Override
                                public void onSuccess(String response) {
                                    ToastUtil.toastShortMessage(response);
                                }

                                @Override
                                public boolean onFailed(int code, String msg) {
                                    ToastUtil.toastShortMessage(msg);
                                    // The toast shows the failure message, and the return value is
                                    // left to the base callback.
                                    return super.onFailed(code,msg);
                                }

                                @Override
                                public void retry() {
                                    // Retry re-sends the same request with this same callback, so
                                    // a retried call reuses these success and failure handlers.
                                    HttpModelUtil.getInstance().freshPublishContent(item.getId(), this);
                                }
                            });
                        }

                        @Override
                        public void onCancleBtnClick() {

                        }
                    });

                }
            });

            itemDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(AntiShakeUtils.isInvalidClick(v)){
                        return;
                    }
                    // Deletion also waits for confirmation, but this dialog is built on mContext,
                    // while the refresh dialog uses the top activity.
                    CommonDialogUtil.createTwoBtnConfirmDialog(mContext,"是否确认删除该条发布？", new CommonDialogUtil.OnTwoBtnListener() {
                        @Override
                        public void onConfirmBtnClick() {
                            HttpModelUtil.getInstance().deletePublishContent(item.getId(), new ResponseCallBack<String>() {
                                @Override
                                public void onSuccess(String response) {
                                    // The server's response string is shown as is.
                                    ToastUtil.toastShortMessage(response);
                                    //remove掉被删除的条目
                                    if (mDatas != null) {
                                        //第一步删除mDatas对应在adapter中的数据对象
                                        int index = mDatas.indexOf(item);
                                        // indexOf matches by equals. If the item is no longer in
                                        // the list, for example because it was already removed,
                                        // nothing is removed or notified.
                                        if (index < 0) {
                                            return;
                                        }
                                        // Removing an item shifts every later row up by one. The
                                        // full-range change notice that follows rebinds all rows,
                                        // so each row's captured position matches its new index;
                                        // removing index 2 of 5 turns the old index 3 into 2.
                                        mDatas.remove(index);
                                        //第二步通知item移除
                                        notifyItemRemoved(index);
                                        //第三步通知itemRemove的范围元素变化
                                        notifyItemRangeChanged(0, getItemCount());
                                    }
                                }

                                @Override
                                public boolean onFailed(int code, String msg) {
                                    ToastUtil.toastShortMessage(msg);
                                    return super.onFailed(code,msg);
                                }
                                @Override
                                public void retry() {
                                    HttpModelUtil.getInstance().deletePublishContent(item.getId(), this);
                                }
                            });
                        }

                        @Override
                        public void onCancleBtnClick() {

                        }
                    });
                }
            });

            itemHide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(AntiShakeUtils.isInvalidClick(v)){
                        return;
                    }

                    //付款状态优先级最高
                    if(item.getPayStatus()==PublishContentPayStatusEnum.WAITING_PAY.getCode()){
                        Intent intent = new Intent(RuntimeData.getInstance().getTopActivity(),PublishProviderChargeDialog.class);
                        Bundle bundle = new Bundle();
                        // isBalanceEnough is 1 when the user's balance as a float is greater than
                        // 9 and 0 otherwise, so a balance of exactly 9 gives 0.
                        bundle.putInt("isBalanceEnough",RuntimeData.getInstance().getUserInfo().getBalance().floatValue()>9?1:0);
                        bundle.putLong("publishContentId",item.getId());
                        bundle.putString("category",item.getCategory());
                        intent.putExtras(bundle);
                        // The intent is built with the top activity as its context but started
                        // through mContext.
                        mContext.startActivity(intent);
                    }else{
                        // Only PUBLISHING and HIDDEN send a request, and other statuses do nothing
                        // here. For AUDITING and FORBIDDEN, bind keeps this button invisible.
                        switch (PublishContentStatusEnum.getByCode(item.getStatus())) {
                            case PUBLISHING:
                                // Hiding a published item removes its row from this list on
                                // success, in the same way delete does.
                                HttpModelUtil.getInstance().hidePublishContent(item.getId(), new ResponseCallBack<String>() {
                                    @Override
                                    public void onSuccess(String response) {
                                        ToastUtil.toastShortMessage(response);
                                        if (mDatas != null) {
                                            int index = mDatas.indexOf(item);
                                            if (index < 0) {
                                                return;
                                            }
                                            mDatas.remove(index);
                                            notifyItemRemoved(index);
                                            notifyItemRangeChanged(0, getItemCount());
                                        }
                                    }

                                    @Override
                                    public boolean onFailed(int code, String msg) {
                                        ToastUtil.toastShortMessage(msg);
                                        return super.onFailed(code,msg);
                                    }
                                    @Override
                                    public void retry() {
                                        HttpModelUtil.getInstance().hidePublishContent(item.getId(), this);
                                    }
                                });
                                break;
                            case HIDDEN:
                                // Showing a hidden item likewise removes its row from this list on
                                // success.
                                HttpModelUtil.getInstance().showPublishContent(item.getId(), new ResponseCallBack<String>() {
                                    @Override
                                    public void onSuccess(String response) {
                                        ToastUtil.toastShortMessage(response);
                                        if (mDatas != null) {
                                            int index = mDatas.indexOf(item);
                                            if (index < 0) {
                                                return;
                                            }
                                            mDatas.remove(index);
                                            notifyItemRemoved(index);
                                            notifyItemRangeChanged(0, getItemCount());
                                        }
                                    }

                                    @Override
                                    public boolean onFailed(int code, String msg) {
                                        ToastUtil.toastShortMessage(msg);
                                        return super.onFailed(code,msg);
                                    }
                                    @Override
                                    public void retry() {
                                        HttpModelUtil.getInstance().showPublishContent(item.getId(), this);
                                    }
                                });
                                break;
                        }
                    }
                }
            });

        }

    }

    /**
     * May be called before or after rows are bound, since the collapse handler reads the field at
     * click time.
     */
    public void setScrollPositionListener(ScrollPositionListener scrollPositionListener){
        this.scrollPositionListener = scrollPositionListener;
    }

    @Override
    public int onBindLayout() {
        // Layout resource for each row; it must contain every id bound in ViewHolder.
        return R.layout.item_publish_release;
    }

    /**
     * Receives the adapter position of a row whose content was just collapsed.
     */
    public interface ScrollPositionListener{
        void scrollPosition(int position);
    }
}
