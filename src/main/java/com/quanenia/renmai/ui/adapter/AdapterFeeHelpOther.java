/*
 * Shows a list of Attention records, one row per record, using the item_mine_fee_help_other
 * layout. For each record, ViewHolder fills in the target user's avatar, nickname, VIP badge,
 * update time, category line and attach info, and shows or hides an unread marker. Tapping the
 * avatar opens PersonalDetailActivity with the record's userId. Tapping the call view first posts
 * a CallPhoneEvent on RxBus with the target's mobile number. It then marks the record read in
 * memory, redraws the row, and sends a read report to the server.
 */
package com.quanenia.renmai.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.Attention;
import com.quanenia.renmai.common.event.CallPhoneEvent;
import com.quanenia.renmai.common.rxbus2.RxBus;
import com.quanenia.renmai.common.util.AvatarConvertUtil;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.common.util.StringUtil;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.enums.AttentionTypeEnum;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.BaseViewHolder;
import com.quanenia.renmai.ui.activity.PersonalDetailActivity;
import com.quanenia.renmai.util.HttpModelUtil;
import com.quanenia.renmai.util.UserInfoConvertUtil;

import java.util.List;

public class AdapterFeeHelpOther extends BaseRecyclerAdapter<Attention> {

    public AdapterFeeHelpOther(Context context, List<Attention> dataList) {
        super(context, dataList);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_mine_fee_help_other;
    }

    class ViewHolder extends BaseViewHolder<Attention> {
        @BindView(R.id.avatar)
        AsyncImageView avatar;
        @BindView(R.id.nickname)
        TextView nickname;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.tvUnread)
        TextView tvUnread;
        @BindView(R.id.tvHasPayCount)
        TextView tvHasPayCount;
        @BindView(R.id.tvCall)
        TextView tvCall;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Does nothing; the two-argument overload below fills the row.
         */
        @Override
        protected void onBind(Attention data) {
        }

        @Override
        protected void onBind(Attention data, int position) {
            time.setText(data.getUpdateTime());
            avatar.setUrl(AvatarConvertUtil.convert(data.getTargetUserPhotos()))
                    .load();
            nickname.setText(data.getTargetUserNickname());
            // The badge drawable is chosen from the target user's VIP grade.
            Drawable rightDrawable = mContext.getResources()
                    .getDrawable(UserInfoConvertUtil.getVipgradeResSmall(data.getTargetUserVipGrade()));
            // setCompoundDrawables draws a drawable using the bounds it already has. Without this
            // step the badge would have empty bounds and not show beside the nickname.
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            nickname.setCompoundDrawables(null, null, rightDrawable, null);
            // If the category is empty, the text is "【游客用户】活跃领域用户". Otherwise the category itself
            // goes inside the brackets.
            content.setText("【"
                    + (StringUtil.empty(data
                    .getTargetUserGoodPublishCategory()) ? "游客用户" : data
                    .getTargetUserGoodPublishCategory()) + "】" + "活跃领域用户");
            tvHasPayCount.setText(data.getAttachInfo());
            // Only isRead == 1 hides the unread marker; 0 or any other value shows it.
            if (data.getIsRead() == 1) {
                tvUnread.setVisibility(View.GONE);
            } else {
                tvUnread.setVisibility(View.VISIBLE);
            }
            // New listeners are set on every bind, so a recycled row always acts on the record it
            // currently shows.
            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MeetUtils.startActivity(PersonalDetailActivity.class, "userId", data.getUserId());
                }
            });
            tvCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The call event is posted before the read update. The local flag is set and
                    // the row rebound before the server replies, so the marker disappears at once.
                    // A failed request does not reset the flag.
                    RxBus.get().send(CallPhoneEvent.builder().mobilePhone(data.getTargetUserMobile()).build());
                    data.setIsRead(1);
                    notifyItemChanged(position);
                    // The read report uses the record id and the FEE_CHAT_USER type code. Failures
                    // fall through to the default handler, and a success changes nothing more in
                    // the UI.
                    HttpModelUtil.getInstance().readAttention(data.getId(), AttentionTypeEnum.FEE_CHAT_USER.getCode(), new ResponseCallBack<String>() {
                        @Override
                        public boolean onFailed(int code, String error) {
                            return super.onFailed(code, error);
                        }

                        @Override
                        public void onSuccess(String result) {

                        }

                        @Override
                        public void retry() {
                            // Retry sends the same request again and reuses this callback object,
                            // so later failures and retries are handled the same way.
                            HttpModelUtil.getInstance().readAttention(data.getId(), AttentionTypeEnum.FEE_CHAT_USER.getCode(), this);
                        }
                    });
                }
            });
        }
    }

}
