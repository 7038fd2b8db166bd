package com.quanenia.renmai.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.Attention;
import com.quanenia.renmai.common.util.AvatarConvertUtil;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.common.util.StringUtil;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.common.widget.CustomRatingBar;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.net.http.responsebean.RpRateList;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.BaseViewHolder;
import com.quanenia.renmai.ui.activity.mine.MineFeeChatActivity;
import com.quanenia.renmai.util.HttpModelUtil;
import com.quanenia.renmai.util.UserInfoConvertUtil;

import java.text.DecimalFormat;
import java.util.List;

public class AdapterFeeChatSquare extends BaseRecyclerAdapter<Attention> {

    public AdapterFeeChatSquare(Context context, List<Attention> list) {
        super(context, list);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }


    @Override
    public int onBindLayout() {
        return R.layout.item_mine_fee_chat_square;
    }

    class ViewHolder extends BaseViewHolder<Attention> {
        @BindView(R.id.avatar)
        AsyncImageView avatar;
        @BindView(R.id.nickname)
        TextView nickname;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.tvUnread)
        TextView tvUnread;
        @BindView(R.id.tvHasPayCount)
        TextView tvHasPayCount;
        @BindView(R.id.tvContact)
        TextView tvContact;
        @BindView(R.id.tvChatCount)
        TextView tvChatCount;
        @BindView(R.id.tvRateFen)
        TextView tvRateFen;
        @BindView(R.id.rateBar)
        CustomRatingBar rateBar;
        private Object boundTargetId;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(Attention data, int position) {
            avatar.setUrl(AvatarConvertUtil.convert(data.getTargetUserPhotos())).load();
            nickname.setText(data.getTargetUserNickname());
            Drawable drawable = mContext.getResources().getDrawable(UserInfoConvertUtil.getVipgradeResSmall(data.getTargetUserVipGrade()));
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            nickname.setCompoundDrawables(null, null, drawable, null);
            content.setText("【" + (StringUtil.empty(data.getTargetUserGoodPublishCategory()) ? "游客用户" : data.getTargetUserGoodPublishCategory()) + "】活跃领域用户");
            tvHasPayCount.setText("¥" + data.getAttachInfo());
            if (data.getIsRead() == 1) {
                tvUnread.setVisibility(View.GONE);
            } else {
                tvUnread.setVisibility(View.VISIBLE);
            }
            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //进入ta的收费聊天
                    MeetUtils.startActivity(MineFeeChatActivity.class, "userId", data.getTargetId());
                }
            });
            tvContact.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //进入ta的收费聊天
                    MeetUtils.startActivity(MineFeeChatActivity.class, "userId", data.getTargetId());
                }
            });

            final Object requestTargetId = data.getTargetId();
            boundTargetId = requestTargetId;
            HttpModelUtil.getInstance().getRateDataByUserId(data.getTargetId(), new ResponseCallBack<RpRateList>() {
                @Override
                public void onSuccess(RpRateList data) {
                    if (boundTargetId != requestTargetId) {
                        return;
                    }
                    tvChatCount.setText(data.getData().getTotalCount() + "次咨询");
                    float score = data.getData().getTotalCount() == 0 ? 0 : data.getData().getTotalScore() / data.getData().getTotalCount();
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
                    HttpModelUtil.getInstance().getRateDataByUserId(data.getTargetId(), this);
                }
            });
        }

        @Override
        protected void onBind(Attention attention) {
        }
    }
}
