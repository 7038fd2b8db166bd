/*
 * Lists Attention records by their target user, each with a button that starts in the 已关注 style.
 * onBind fills the avatar, the nickname and a category line, and makes an avatar tap open
 * PersonalDetailActivity with the target id. The button's current text decides whether a tap sends
 * cancelAttention or addAttention. Successful unfollows are kept in the adapter-wide unfollowed
 * set. Every later bind reads that set, so the state survives holder recycling.
 */
package com.quanenia.renmai.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.Attention;
import com.quanenia.renmai.common.util.AvatarConvertUtil;
import com.quanenia.renmai.common.util.DensityUtils;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.common.util.StringUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.enums.AttentionTypeEnum;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.BaseViewHolder;
import com.quanenia.renmai.ui.activity.PersonalDetailActivity;
import com.quanenia.renmai.util.HttpModelUtil;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class AdapterAttentionUser extends BaseRecyclerAdapter<Attention> {
    /**
     * Keyed by object identity, not equals, so only the exact Attention objects that were tapped
     * are marked; a separate object that compares equal is not. Entries are added when an unfollow
     * succeeds and removed when a follow succeeds.
     */
    private final Set<Attention> unfollowed = Collections.newSetFromMap(new IdentityHashMap<Attention, Boolean>());

    public AdapterAttentionUser(Context mContext, List<Attention> mList) {
        super(mContext, mList);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
        return new ViewHolder(itemView);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_provider_user;
    }

    class ViewHolder extends BaseViewHolder<Attention> {

        @BindView(R.id.avatar)
        AsyncImageView avatar;
        @BindView(R.id.nickname)
        TextView nickname;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.tvAttention)
        TextView tvAttention;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void onBind(Attention data) {
            avatar.setUrl(AvatarConvertUtil.convert(data.getTargetUserPhotos())).load();
            nickname.setText(data.getTargetUserNickname());
            // A category that StringUtil.empty treats as empty is replaced by the fixed 游客用户
            // label. Either way the text is wrapped in 【】 and followed by a fixed suffix.
            content.setText("【" + (StringUtil.empty(data.getTargetUserGoodPublishCategory()) ? "游客用户" : data.getTargetUserGoodPublishCategory()) + "】活跃领域用户");
            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // longValue unboxes the target id, so a null id throws when the avatar is
                    // tapped.
                    MeetUtils.startActivity(PersonalDetailActivity.class, "userId", data.getTargetId().longValue());
                }
            });
            // Each bind resets the button to the "已关注" style, whatever an earlier tap on this
            // recycled holder left it as, then applies the "关注" style if this row was unfollowed.
            tvAttention.setText("已关注");
            tvAttention.setCompoundDrawables(null, null, null, null);
            tvAttention.setGravity(Gravity.CENTER);
            tvAttention.setTextColor(Color.parseColor("#333333"));
            tvAttention.setBackgroundResource(R.drawable.graylight_big_corner_background);
            tvAttention.setPadding(0, 0, 0, 0);
            // Runs after the reset, so an unfollowed record overrides the default style.
            if (unfollowed.contains(data)) {
                showUnfollowed();
            }
            // item holds the row's record for the callbacks, where the name data is shadowed by
            // the String reply parameter.
            final Attention item = data;
            tvAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label text doubles as the state: 已关注 sends an unfollow, 关注 sends a
                    // follow, and any other text does nothing. The label changes only on success,
                    // so a second tap while a request is pending sends it again.
                    if (tvAttention.getText().toString().equals("已关注")) {
                        HttpModelUtil.getInstance().cancelAttention(data.getTargetId(), AttentionTypeEnum.NO.getCode(), new ResponseCallBack<String>() {
                            @Override
                            public void onSuccess(String data) {
                                ToastUtil.toastLongMessage(data);
                                // Recording the object is what lets a later bind of this record,
                                // in any holder, keep the 关注 style.
                                unfollowed.add(item);
                                showUnfollowed();
                            }

                            @Override
                            public boolean onFailed(int code, String msg) {

                                // No toast of its own here; the base callback handles the failure
                                // and decides the return value.
                                return super.onFailed(code, msg);
                            }

                            @Override
                            public void retry() {
                                // Resends with this same callback. data here is the Attention
                                // captured from onBind, not a reply string.
                                HttpModelUtil.getInstance().cancelAttention(data.getTargetId(), AttentionTypeEnum.NO.getCode(), this);
                            }
                        });
                    } else if (tvAttention.getText().toString().equals("关注")) {
                        HttpModelUtil.getInstance().addAttention(data.getTargetId(), AttentionTypeEnum.NO.getCode(), new ResponseCallBack<String>() {
                            @Override
                            public void onSuccess(String data) {
                                ToastUtil.toastLongMessage(data);
                                // Removing the object restores the default style on rebind; the
                                // lines below apply that same style to the button now.
                                unfollowed.remove(item);
                                tvAttention.setText("已关注");
                                tvAttention.setCompoundDrawables(null, null, null, null);
                                tvAttention.setGravity(Gravity.CENTER);
                                tvAttention.setTextColor(Color.parseColor("#333333"));
                                tvAttention.setBackgroundResource(R.drawable.graylight_big_corner_background);
                                tvAttention.setPadding(0, 0, 0, 0);
                            }

                            @Override
                            public boolean onFailed(int code, String msg) {
                                return super.onFailed(code, msg);
                            }

                            @Override
                            public void retry() {
                                HttpModelUtil.getInstance().addAttention(data.getTargetId(), AttentionTypeEnum.NO.getCode(), this);
                            }
                        });
                    }
                }
            });
        }

        /**
         * Sets the 关注 label, the icon_attention_user drawable at its minimum size on the left,
         * primary_yellow text, the lightblue background, 19dp left padding and vertical centering.
         * The reset at the top of onBind undoes each of these.
         */
        private void showUnfollowed() {
            tvAttention.setText("关注");
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_attention_user);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvAttention.setCompoundDrawables(drawable, null, null, null);
            tvAttention.setGravity(Gravity.CENTER_VERTICAL);
            tvAttention.setTextColor(mContext.getResources().getColor(R.color.primary_yellow));
            tvAttention.setBackgroundResource(R.drawable.lightblue_big_corner_background);
            tvAttention.setPadding(DensityUtils.dp2px(mContext, 19), 0, 0, 0);
        }
    }
}
