/*
 * Lists Attention records about other users, each with avatar, nickname, category label and an
 * optional note of what they viewed. The type passed to the constructor picks the row action. The
 * order type shows a call button that posts a CallPhoneEvent on RxBus; any other type shows a
 * message button that opens a chat with that user. Pressing the avatar opens
 * PersonalDetailActivity with the entry's user id.
 */
package com.quanenia.renmai.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.Attention;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.event.CallPhoneEvent;
import com.quanenia.renmai.common.rxbus2.RxBus;
import com.quanenia.renmai.common.util.AvatarConvertUtil;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.common.util.StringUtil;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.BaseViewHolder;
import com.quanenia.renmai.ui.activity.PersonalDetailActivity;
import com.quanenia.renmai.ui.activity.mine.MineOrderActivity;
import com.quanenia.renmai.util.ToChatActivityUtil;

import java.util.List;

public class AdapterMineOrder extends BaseRecyclerAdapter<Attention> {

    /**
     * The constructor overwrites this default, so only the value passed in is used.
     */
    private int type = MineOrderActivity.TYPE_ORDER;

    public AdapterMineOrder(Context context, List<Attention> datas, int type) {
        super(context, datas);
        this.type = type;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new AdapterMineOrder.ViewHolder(itemView);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_mine_order;
    }


    /**
     * Not static, so binding can read the adapter's type field.
     */
    class ViewHolder extends BaseViewHolder<Attention> {
        @BindView(R.id.avatar)
        AsyncImageView avatar;
        @BindView(R.id.nickname)
        TextView nickname;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.tvCall)
        TextView tvCall;
        @BindView(R.id.tvMessage)
        TextView tvMessage;
        @BindView(R.id.attachInfo)
        TextView attachInfo;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(final Attention data) {
            avatar.setUrl(AvatarConvertUtil.convert(data.getTargetUserPhotos())).load();
            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // longValue unboxes getUserId, so the id must not be null when the avatar is
                    // pressed.
                    MeetUtils.startActivity(PersonalDetailActivity.class, "userId", data.getUserId().longValue());
                }
            });
            nickname.setText(data.getTargetUserNickname());
            // When the category is empty, a fixed label is used instead; either value is wrapped
            // in brackets and followed by a fixed suffix.
            content.setText("【" + (StringUtil.empty(data.getTargetUserGoodPublishCategory()) ? "游客用户" : data.getTargetUserGoodPublishCategory()) + "】" + "活跃领域用户");
            // The text is cleared explicitly when there is no attach info, so a previously bound
            // entry's note does not remain.
            if (!StringUtil.empty(data.getAttachInfo())) {
                attachInfo.setText("看过你发布的【" + data.getAttachInfo() + "】");
            } else {
                attachInfo.setText("");
            }
            // Exactly one of the two buttons is visible. Both listeners are set anyway, but only
            // the visible one can be pressed.
            if (type == MineOrderActivity.TYPE_ORDER) {
                tvCall.setVisibility(View.VISIBLE);
                tvMessage.setVisibility(View.GONE);
            } else {
                tvCall.setVisibility(View.GONE);
                tvMessage.setVisibility(View.VISIBLE);
            }

            tvCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The number is posted as an event rather than dialled here; whatever
                    // subscribes to CallPhoneEvent handles it.
                    RxBus.get().send(CallPhoneEvent.builder().mobilePhone(data.getTargetUserMobile()).build());
                }
            });
            tvMessage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The chat opens from RuntimeData's top activity and receives the user id as a
                    // string, the nickname and the converted avatar URL.
                    ToChatActivityUtil.goWithInfo(RuntimeData.getInstance().getTopActivity(), data.getUserId() + "", data.getTargetUserNickname(), AvatarConvertUtil.convert(data.getTargetUserPhotos()));
                }
            });
        }
    }
}
