/*
 * Lists Attention records as rows showing the target user's avatar, nickname with a VIP badge,
 * active-category label, a rating summary fetched per row from the server, and an optional comment
 * button. The two-argument onBind fills each row and starts an asynchronous rating request;
 * boundTargetId lets the callback drop results once the holder has been rebound to another item.
 * Tapping the avatar opens the user's detail page. Tapping the comment button opens a comment
 * dialog, and when it finishes the row is marked read locally and the read is reported to the
 * server.
 */
package com.quanenia.renmai.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.Attention;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.util.AvatarConvertUtil;
import com.quanenia.renmai.common.util.DensityUtils;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.common.util.StringUtil;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.common.widget.CustomRatingBar;
import com.quanenia.renmai.enums.AttentionTypeEnum;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.net.http.responsebean.RpRateList;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.BaseViewHolder;
import com.quanenia.renmai.ui.activity.PersonalDetailActivity;
import com.quanenia.renmai.util.CommentDialog;
import com.quanenia.renmai.util.HttpModelUtil;
import com.quanenia.renmai.util.UserInfoConvertUtil;

import java.text.DecimalFormat;
import java.util.List;

public class AdapterFeeHelpMe extends BaseRecyclerAdapter<Attention> {

    public AdapterFeeHelpMe(Context context, List<Attention> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    /**
     * When selected, the label gets 15dp of left padding, the select icon on its left and vertical
     * centering; when unselected, the padding and icon are removed and the text is centered both
     * ways.
     */
    private void tvSelectChange(TextView textView) {

        if (textView.isSelected()) {
            textView.setPadding(DensityUtils.dp2px(mContext, 15), 0, 0, 0);
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_answer_select);
            // setCompoundDrawables draws nothing unless bounds are set, so the icon is given its
            // minimum size here.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            textView.setGravity(Gravity.CENTER_VERTICAL);
        } else {
            textView.setPadding(DensityUtils.dp2px(mContext, 0), 0, 0, 0);
            textView.setCompoundDrawables(null, null, null, null);
            textView.setGravity(Gravity.CENTER);
        }
    }

    class ViewHolder extends BaseViewHolder<Attention> {
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.avatar)
        AsyncImageView avatar;
        @BindView(R.id.nickname)
        TextView nickname;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.tvRateFen)
        TextView tvRateFen;
        @BindView(R.id.tvChatCount)
        TextView tvChatCount;
        @BindView(R.id.tvComment)
        TextView tvComment;
        @BindView(R.id.rateBar)
        CustomRatingBar rateBar;
        @BindView(R.id.tvSelect)
        TextView tvSelect;
        /**
         * Identity of the target id for which this holder last started a rating request; the
         * request callback compares against it to spot stale responses.
         */
        private Object boundTargetId;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(Attention data, int position) {
            time.setText(data.getUpdateTime());
            avatar.setUrl(AvatarConvertUtil.convert(data.getTargetUserPhotos())).load();
            nickname.setText(data.getTargetUserNickname());
            // The VIP grade is mapped to a small badge resource and placed to the right of the
            // nickname, with bounds set to the drawable's minimum size so it appears at all.
            Drawable drawable = mContext.getResources().getDrawable(UserInfoConvertUtil.getVipgradeResSmall(data.getTargetUserVipGrade()));
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            nickname.setCompoundDrawables(null, null, drawable, null);
            // An empty good-publish category falls back to the visitor label, so an empty value
            // yields 【游客用户】活跃领域用户.
            content.setText("【" + (StringUtil.empty(data.getTargetUserGoodPublishCategory()) ? "游客用户" : data.getTargetUserGoodPublishCategory()) + "】活跃领域用户");

            // The listener is replaced on every bind so the click always opens the detail page for
            // this row's current item, passing its target id under the key "userId".
            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MeetUtils.startActivity(PersonalDetailActivity.class, "userId", data.getTargetId());
                }
            });

            // The id is captured in a final local for the callback, while the holder field is
            // overwritten by every later bind.
            final Object requestTargetId = data.getTargetId();
            boundTargetId = requestTargetId;
            HttpModelUtil.getInstance().getRateDataByUserId(data.getTargetId(), new ResponseCallBack<RpRateList>() {
                @Override
                public void onSuccess(RpRateList data) {
                    // The check is by reference: if the holder was rebound before the response
                    // arrived, boundTargetId holds another item's id object and the result is
                    // dropped, so a recycled row does not show another user's rating.
                    if (boundTargetId != requestTargetId) {
                        return;
                    }
                    tvChatCount.setText(data.getData().getTotalCount() + "次咨询");
                    // The average is total score over total count, and the ternary stops a zero
                    // count from dividing. Example: a score of 20 over 5 chats gives 4, shown as
                    // "4.0" and passed to the bar as 8.
                    float score = data.getData().getTotalCount() == 0 ? 0 : data.getData().getTotalScore() / data.getData().getTotalCount();
                    // The "##0.0" pattern always prints one decimal place and at least one integer
                    // digit, so a score of 0 shows as "0.0".
                    DecimalFormat df = new DecimalFormat("##0.0");
                    String scoreText = df.format(score);
                    tvRateFen.setText("" + scoreText);
                    rateBar.setStars(score * 2);
                }

                @Override
                public boolean onFailed(final int result, String info) {
                    return super.onFailed(result, info);
                }

                @Override
                public void retry() {
                    // Here data is the outer Attention, because only onSuccess's parameter shadows
                    // it; the retry reuses this callback, so the same stale check still applies.
                    HttpModelUtil.getInstance().getRateDataByUserId(data.getTargetId(), this);
                }
            });
            // Read items hide the button with GONE. Unread items show it and get a fresh listener,
            // because recycled rows keep the previous item's visibility.
            if (data.getIsRead() == 1) {
                tvComment.setVisibility(View.GONE);
            } else {
                tvComment.setVisibility(View.VISIBLE);
                tvComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The dialog opens on the activity that RuntimeData reports as topmost,
                        // with the row's target id and a second id of 0.
                        CommentDialog.createCommentDialog(RuntimeData.getInstance().getTopActivity(), data.getTargetId(), Long.valueOf(0), new CommentDialog.OnCommentFinishListener() {
                            @Override
                            public void finish() {
                                // INVISIBLE keeps the button's space in this row, and setting the
                                // flag to 1 makes every later bind take the GONE branch, before
                                // and regardless of the server reply below.
                                tvComment.setVisibility(View.INVISIBLE);
                                data.setIsRead(1);
                                // Reports the read using the item's own id, not its target id,
                                // together with the fee-chat-user attention code. Success needs no
                                // UI work, failures go to the base handling, and retry repeats the
                                // same call with this callback.
                                HttpModelUtil.getInstance().readAttention( data.getId(), AttentionTypeEnum.FEE_CHAT_USER.getCode(), new ResponseCallBack<String>() {
                                    @Override
                                    public boolean onFailed(final int result, String info) {
                                        return super.onFailed(result, info);
                                    }

                                    @Override
                                    public void retry() {
                                        HttpModelUtil.getInstance().readAttention( data.getId(), AttentionTypeEnum.FEE_CHAT_USER.getCode(),  this);
                                    }

                                    @Override
                                    public void onSuccess(String data) {

                                    }
                                });
                            }
                        });

                    }
                });
            }
        }

        /**
         * Left empty: all row filling happens in the overload that also takes the position.
         */
        @Override
        protected void onBind(Attention attention) {
        }
    }
    /**
     * Row layout the base adapter inflates for each item; it must contain every id bound in
     * ViewHolder.
     */
    @Override
    public int onBindLayout() {
        return R.layout.item_mine_fee_help_me;
    }
}
