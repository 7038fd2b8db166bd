/*
 * Shows a list of PublishContent help requests. Each row has the user avatar and nickname, the
 * request's picture, text, reward and status, plus a nested list of answers loaded from the server
 * for that row. The adapter supplies the item layout and creates a ViewHolder whose views are
 * bound by id. onBind(content, position) fills the views and then starts an asynchronous request
 * for the answers. The holder's RecyclerView tag records which item it currently shows, so a late
 * response for another item is ignored. A row can expand or collapse its answer list, and can
 * delete its request after a confirm dialog, removing it from the shared data list on success.
 */
package com.quanenia.renmai.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.Attention;
import com.quanenia.renmai.common.bean.PublishContent;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.PublishContentStatusEnum;
import com.quanenia.renmai.common.util.AntiShakeUtils;
import com.quanenia.renmai.common.util.AvatarConvertUtil;
import com.quanenia.renmai.common.util.CommonDialogUtil;
import com.quanenia.renmai.common.util.DensityUtils;
import com.quanenia.renmai.common.util.JsonUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.enums.AttentionTypeEnum;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.BaseViewHolder;
import com.quanenia.renmai.util.HttpModelUtil;

import java.util.List;

public class AdapterPublishHelp extends BaseRecyclerAdapter<PublishContent> {

    public AdapterPublishHelp(Context context, List<PublishContent> datas) {
        super(context, datas);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        // Every view type gets the same holder; viewType is not consulted.
        return new ViewHolder(itemView);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_publish_help;
    }

    /**
     * Non-static inner class, so its delete callback can reach the adapter's mDatas and notify
     * methods.
     */
    class ViewHolder extends BaseViewHolder<PublishContent> {

        @BindView(R.id.avatar)
        AsyncImageView avatar;
        @BindView(R.id.nick)
        TextView nick;
        @BindView(R.id.iv_pic)
        AsyncImageView ivPic;
        @BindView(R.id.tvProviderDesc)
        TextView tvProviderDesc;
        @BindView(R.id.tvRewardValue)
        TextView tvRewardValue;
        @BindView(R.id.tvStatus)
        TextView tvStatus;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.item_delete)
        TextView itemDelete;
        @BindView(R.id.tvAnswerCount)
        TextView tvAnswerCount;
        @BindView(R.id.answerCountDesc)
        TextView answerCountDesc;
        @BindView(R.id.tvExpand)
        TextView tvExpand;
        @BindView(R.id.recyclerView)
        RecyclerView mRecyclerView;

        /**
         * The layout's original answer-description text, read once on first bind. Each successful
         * answer load restores it after an earlier item with a selected answer had replaced it.
         */
        private CharSequence mDefaultAnswerDesc;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(PublishContent data) {
        }

        /**
         * Runs on every bind, including when a recycled holder is reused for another item. The
         * listeners are replaced and the answer request is issued again on each call.
         */
        @Override
        protected void onBind(PublishContent publishContent, int position) {
            // Avatar and nickname come from the user info held by RuntimeData, not from
            // publishContent, so every row shows the same person.
            avatar.setUrl(AvatarConvertUtil.convert(RuntimeData.getInstance().getUserInfo().getPhotos())).load();
            nick.setText(RuntimeData.getInstance().getUserInfo().getNickname());
            // pics is a JSON list string. The picture is shown only when it parses to at least one
            // entry, and the image URL is built from the whole pics string.
            List<String> pics = JsonUtil.fromJsonToList(publishContent.getPics());
            if (pics != null && pics.size() > 0) {
                ivPic.setUrl(AvatarConvertUtil.convert(publishContent.getPics())).load();
                ivPic.setVisibility(View.VISIBLE);
            } else {
                ivPic.setVisibility(View.GONE);
            }

            title.setText(publishContent.getTitle());
            tvContent.setText(publishContent.getContent());
            tvProviderDesc.setText(publishContent.getCategory() + "求助发布");
            // Appending "" turns the number into text, so setText(CharSequence) is used rather
            // than setText(int), which would look up a string resource.
            tvRewardValue.setText(publishContent.getRewardCoin() + "");
            // Statuses not listed fall to default and leave tvStatus unchanged.
            switch (PublishContentStatusEnum.getByCode(publishContent.getStatus())) {
                case WAITING_PAY:
                    tvStatus.setText("等待支付");
                    break;
                case FORBIDDEN:
                    tvStatus.setText("审核未过，请修改");
                    break;
                case PUBLISHING:
                    tvStatus.setText("已审开放中");
                    break;
                case AUDITING:
                    tvStatus.setText("审核中");
                    break;
                case HIDDEN:
                    tvStatus.setText("已下架");
                    break;
                default:
                    break;
            }

            mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // The tag is compared by reference in the answer callback. It is set before the
            // request, so a response meant for an earlier bind of this holder finds a different
            // object and returns early.
            mRecyclerView.setTag(publishContent);
            if (mDefaultAnswerDesc == null) {
                mDefaultAnswerDesc = answerCountDesc.getText();
            }
            // Loads the GIVE_HELP attentions for this request. The callback runs later, possibly
            // after the holder has been rebound.
            HttpModelUtil.getInstance().getAttentionListByPublishContentId(AttentionTypeEnum.GIVE_HELP, publishContent.getId(), new ResponseCallBack<List<Attention>>() {
                @Override
                public void onSuccess(List<Attention> data) {
                    if (mRecyclerView.getTag() != publishContent) {
                        return;
                    }
                    // Selecting an answer in the nested list switches the description to the
                    // reward-paid text at once, without reloading.
                    AdapterAnswerUser answerUser = new AdapterAnswerUser(mContext, data, new AdapterAnswerUser.OnSelectAnswerListener() {
                        @Override
                        public void onSelected() {
                            answerCountDesc.setText("条帮助,悬赏已支付处理！");
                        }
                    });
                    mRecyclerView.setAdapter(answerUser);

                    // Height is reset to WRAP_CONTENT first. Otherwise a holder left at 100dp by
                    // an earlier item would keep that height when this item has two or fewer
                    // answers.
                    ViewGroup.LayoutParams listParams = mRecyclerView.getLayoutParams();
                    listParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    mRecyclerView.setLayoutParams(listParams);

                    if (data == null || data.size() == 0) {
                        tvAnswerCount.setText("0");
                        tvExpand.setVisibility(View.GONE);
                    } else {
                        tvAnswerCount.setText(data.size() + "");
                        // Example: 3 answers shows "3", caps the list at 100dp and shows tvExpand.
                        // 2 answers shows "2", leaves the list wrapping and hides tvExpand.
                        if (data.size() > 2) {
                            ViewGroup.LayoutParams params = mRecyclerView.getLayoutParams();
                            params.height = DensityUtils.dp2px(mContext, 100);
                            mRecyclerView.setLayoutParams(params);

                            tvExpand.setVisibility(View.VISIBLE);
                        } else {
                            tvExpand.setVisibility(View.GONE);
                        }
                    }

                    // The default text is restored first, then replaced if any answer has selected
                    // == 1. One match is enough to decide the text.
                    answerCountDesc.setText(mDefaultAnswerDesc);
                    if (data != null) {
                        for (Attention answerVO : data) {
                            if (answerVO.getSelected() == 1) {
                                answerCountDesc.setText("条帮助,悬赏已支付处理！");
                                // 直接终止
                                break;
                            }
                        }
                    }
                }

                @Override
                public boolean onFailed(int code, String msg) {
                    // Defers to ResponseCallBack's default failure handling.
                    return super.onFailed(code, msg);
                }

                @Override
                public void retry() {
                    // Retries with the same callback, so the tag check still applies to the
                    // retried response.
                    HttpModelUtil.getInstance().getAttentionListByPublishContentId(AttentionTypeEnum.GIVE_HELP, publishContent.getId(), this);
                }
            });

            tvExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 展开列表，查看答案
                    if (tvExpand.getText().equals("展开全部")) {
                        // Expanded state is not stored but read from the label, so only an exact
                        // match on the expand text takes this branch. It swaps the label and icon,
                        // then lets the list wrap all answers.
                        tvExpand.setText("收起全部");
                        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_expand_top);
                        // setCompoundDrawables draws with the drawable's own bounds. They are set
                        // to its minimum size first, or it would draw with empty bounds.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvExpand.setCompoundDrawables(null, null, drawable, null);

                        ViewGroup.LayoutParams params = mRecyclerView.getLayoutParams();
                        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                        mRecyclerView.setLayoutParams(params);
                    } else {
                        tvExpand.setText("展开全部");
                        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_expand_down);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvExpand.setCompoundDrawables(null, null, drawable, null);

                        ViewGroup.LayoutParams params = mRecyclerView.getLayoutParams();
                        // Collapses back to the same 100dp cap used when a load returns more than
                        // two answers.
                        params.height = DensityUtils.dp2px(mContext, 100);
                        mRecyclerView.setLayoutParams(params);
                    }
                }
            });

            itemDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks that AntiShakeUtils reports as invalid are dropped before any dialog
                    // opens.
                    if (AntiShakeUtils.isInvalidClick(v)) {
                        return;
                    }
                    // 删除求助
                    CommonDialogUtil.createTwoBtnConfirmDialog(mContext, "是否确认删除该条发布？", new CommonDialogUtil.OnTwoBtnListener() {
                        @Override
                        public void onCancleBtnClick() {
                        }

                        @Override
                        public void onConfirmBtnClick() {
                            // The id comes from the publishContent captured at bind time, not from
                            // the row's current position.
                            HttpModelUtil.getInstance().deletePublishContent(publishContent.getId(), new ResponseCallBack<String>() {
                                @Override
                                public void onSuccess(String data) {
                                    // The toast shows the string returned by the server.
                                    ToastUtil.toastShortMessage(data);
                                    //重置数据，通知删除
                                    if (mDatas != null) {
                                        // The position is looked up when the response arrives. It
                                        // is used for both the data removal and the removal
                                        // animation.
                                        int index = mDatas.indexOf(publishContent);
                                        // Nothing is removed if the item is no longer in the list
                                        // when the response arrives.
                                        if (index < 0) {
                                            return;
                                        }
                                        mDatas.remove(index);  //重置数据集
                                        notifyItemRemoved(index);//删除item动画
                                        //因为删除时，后面item会上移，每个item的position发生改变，所以要刷新position
                                        notifyItemRangeChanged(0, getItemCount());
                                    }
                                }

                                @Override
                                public boolean onFailed(int code, String msg) {
                                    // Shows the failure message, then applies the default
                                    // handling.
                                    ToastUtil.toastShortMessage(msg);
                                    return super.onFailed(code, msg);
                                }

                                @Override
                                public void retry() {
                                    // Sends the delete again for the same id with this callback.
                                    HttpModelUtil.getInstance().deletePublishContent(publishContent.getId(), this);
                                }
                            });
                        }
                    });
                }
            });
        }
    }
}
