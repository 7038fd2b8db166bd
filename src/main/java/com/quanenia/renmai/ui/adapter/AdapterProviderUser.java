/*
 * Shows a list of users, each with an avatar, a nickname, a category line and a follow button that
 * switches between followed and unfollowed through HttpModelUtil. A row's displayed state comes
 * from its entry in hasAttention when it has been toggled, and from the adapter-wide
 * allHasAttention flag otherwise. A successful follow or unfollow call records the new state in
 * that map, so the row keeps it after recycling. setAllHasAttention replaces the flag and drops
 * every per-row entry. Tapping the avatar opens that user's detail screen.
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
import com.quanenia.renmai.common.bean.UserInfoOpen;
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

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class AdapterProviderUser extends BaseRecyclerAdapter<UserInfoOpen> {

    private boolean allHasAttention=false;//是否已经全部关注
    /**
     * Keyed by object identity rather than equals, so an entry matches only while the same
     * UserInfoOpen instance is in the list; rows built from newly loaded objects fall back to
     * allHasAttention.
     */
    private final Map<UserInfoOpen, Boolean> hasAttention = new IdentityHashMap<>();//单个点过关注/取消的行

    public AdapterProviderUser(Context context, List<UserInfoOpen> data) {
        super(context, data);
    }

    /**
     * Clearing the entries makes every row follow the new flag; rows already on screen change only
     * when they are bound again, and this method does not request that.
     */
    public void setAllHasAttention(boolean allHasAttention) {
        this.allHasAttention = allHasAttention;
        hasAttention.clear();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(View itemView, int viewtype) {
        return new ViewHolder(itemView);
    }

    @Override
    public int onBindLayout() {
        return R.layout.item_provider_user;
    }

    class ViewHolder extends BaseViewHolder<UserInfoOpen> {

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
        protected void onBind(final UserInfoOpen data) {
            avatar.setUrl(AvatarConvertUtil.convert(data.getPhotos())).load();
            nickname.setText(data.getNickname());
            // When StringUtil.empty reports the category as empty, a fixed placeholder label goes
            // inside the brackets instead.
            content.setText("【" + (StringUtil.empty(data.getGoodPublishCategory()) ? "游客用户" : data.getGoodPublishCategory()) + "】活跃领域用户");
            // The row's own entry wins: if allHasAttention is true but the map holds false for
            // this user, the row shows the follow button.
            Boolean rowHasAttention = hasAttention.get(data);
            if (rowHasAttention != null ? rowHasAttention : allHasAttention){
                // The followed look: no icon, centred text, grey text and background, and zero
                // padding; the add-follow success path applies the same settings.
                tvAttention.setText("已关注");
                tvAttention.setCompoundDrawables(null,null,null,null);
                tvAttention.setGravity(Gravity.CENTER);
                tvAttention.setTextColor(Color.parseColor("#333333"));
                tvAttention.setBackgroundResource(R.drawable.graylight_big_corner_background);
                tvAttention.setPadding(0,0,0,0);
            } else {
                showUnfollowed();
            }
            avatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the detail screen with the user's id as a long under the extra key
                    // userId.
                    MeetUtils.startActivity(PersonalDetailActivity.class, "userId", data.getId().longValue());

                }
            });
            tvAttention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The label text itself holds the state: the followed label sends a cancel,
                    // the follow label sends an add, and any other text does nothing.
                    if (tvAttention.getText().toString().equals("已关注")) {//取消关注
                        HttpModelUtil.getInstance().cancelAttention(data.getId(), AttentionTypeEnum.NO.getCode(), new ResponseCallBack<String>() {
                            @Override
                            public void onSuccess(String msg) {
                                ToastUtil.toastLongMessage(msg);
                                // Records false before restyling, so a later bind of this same
                                // user shows the follow button.
                                hasAttention.put(data, false);
                                showUnfollowed();
                            }

                            @Override
                            public boolean onFailed(int code, String msg) {
                                return super.onFailed(code, msg);
                            }

                            @Override
                            public void retry() {
                                // Sends the same request again with this callback, so a later
                                // success still records the state and restyles tvAttention.
                                HttpModelUtil.getInstance().cancelAttention(data.getId(), AttentionTypeEnum.NO.getCode(), this);
                            }
                        });
                    } else if (tvAttention.getText().toString().equals("关注")) { //添加关注
                        HttpModelUtil.getInstance().addAttention(data.getId(), AttentionTypeEnum.NO.getCode(), new ResponseCallBack<String>() {
                            @Override
                            public void onSuccess(String msg) {
                                ToastUtil.toastLongMessage(msg);
                                // Mirrors the cancel path: stores true, then applies the followed
                                // styling in place.
                                hasAttention.put(data, true);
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
                                HttpModelUtil.getInstance().addAttention(data.getId(), AttentionTypeEnum.NO.getCode(), this);

                            }
                        });
                    }
                }
            });
        }

        private void showUnfollowed() {
            tvAttention.setText("关注");
            // setCompoundDrawables draws nothing for a drawable without bounds, so the icon is
            // sized to its minimum width and height before being placed left of the text.
            Drawable drawableAttention = mContext.getResources().getDrawable(R.mipmap.icon_attention_user);
            drawableAttention.setBounds(0, 0, drawableAttention.getMinimumWidth(), drawableAttention.getMinimumHeight());
            tvAttention.setCompoundDrawables(drawableAttention, null, null, null);
            tvAttention.setGravity(Gravity.CENTER_VERTICAL);
            tvAttention.setTextColor(mContext.getResources().getColor(R.color.primary_yellow));
            tvAttention.setBackgroundResource(R.drawable.lightblue_big_corner_background);
            // A left padding of 19 dp, converted to pixels for the screen density, makes room for
            // the icon; the followed style resets the padding to zero.
            tvAttention.setPadding(DensityUtils.dp2px(mContext, 19), 0, 0, 0);
        }
    }

}
