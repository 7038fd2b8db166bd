/*
 * Shows another user's public profile: counts, gender, intro, photos, follow state, fee-chat
 * rating, two switchable content lists and an embedded movement feed. initData asks the presenter
 * for the profile and, when the login check passes, the follow status. The presenter answers
 * through the View callbacks, and getOpenUserInfoSuccess stores the profile and lists and then
 * calls bindDataToView to fill the screen. Follow taps go to the presenter, and the add/cancel
 * callbacks keep isHasAttention and the button label in step. The scroll position is recorded as
 * the user scrolls and restored on every tab switch.
 */
package com.quanenia.renmai.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.bean.PublishContent;
import com.quanenia.renmai.common.bean.SignUp;
import com.quanenia.renmai.common.bean.UserInfoOpen;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.DialogEnum;
import com.quanenia.renmai.common.enums.GenderEnum;
import com.quanenia.renmai.common.enums.LoadMovementTypeEnum;
import com.quanenia.renmai.common.enums.ResponseExceptionEnum;
import com.quanenia.renmai.common.util.AntiShakeUtils;
import com.quanenia.renmai.common.util.AvatarConvertUtil;
import com.quanenia.renmai.common.util.CommonDialogUtil;
import com.quanenia.renmai.common.util.JsonUtil;
import com.quanenia.renmai.common.util.LogUtil;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.common.util.StatusBarUtil;
import com.quanenia.renmai.common.util.StringUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.common.widget.CustomRatingBar;
import com.quanenia.renmai.common.widget.LoadingLayout;
import com.quanenia.renmai.contract.ActivityPersonalDetailContract;
import com.quanenia.renmai.enums.AttentionTypeEnum;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.net.http.responsebean.RpOpenUserInfo;
import com.quanenia.renmai.net.http.responsebean.RpRateList;
import com.quanenia.renmai.presenter.ActivityPersonalDetailPresenter;
import com.quanenia.renmai.sdk.lbs.LocationInfo;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.activity.interest.InterestDetailActivity;
import com.quanenia.renmai.ui.activity.mine.MineFeeChatActivity;
import com.quanenia.renmai.ui.adapter.AdapterInteRecommend;
import com.quanenia.renmai.ui.fragment.movement.FragmentMovementList;
import com.quanenia.renmai.util.DialogUtil;
import com.quanenia.renmai.util.HttpModelUtil;
import com.quanenia.renmai.util.InterceptUtil;
import com.quanenia.renmai.util.ToChatActivityUtil;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class PersonalDetailActivity extends BaseActivity<ActivityPersonalDetailPresenter> implements ActivityPersonalDetailContract.View {

    @BindView(R.id.scrollview)
    NestedScrollView scrollView;
    @BindView(R.id.tv_item1)
    TextView tvItem1;
    @BindView(R.id.view_item1)
    View viewItem1;

    @BindView(R.id.tvSex)
    TextView tvSex;

    @BindView(R.id.tvFensi)
    TextView tvFensi;

    @BindView(R.id.tvCollect)
    TextView tvCollect;

    @BindView(R.id.tvUserType)
    TextView tvUserType;

    @BindView(R.id.tvAttention)
    TextView tvAttention;

    @BindView(R.id.tvRegistDays)
    TextView tvRegistDays;

    @BindView(R.id.view_item2)
    View viewItem2;

    @BindView(R.id.tv_say_hi)
    TextView tvSayHi;

    @BindView(R.id.tvProviderCount)
    TextView tvProviderCount;

    @BindView(R.id.userIntroduct)
    TextView userIntroduct;

    @BindView(R.id.rl_item2)
    RelativeLayout rlPublishTitle;

    @BindView(R.id.tv_item2)
    TextView tvItem2;

    @BindView(R.id.tvRateFen)
    TextView tvRateFen;



    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;

    @BindView(R.id.ivSayHi)
    ImageView ivSayHi;

    @BindView(R.id.clFeeChat)
    ConstraintLayout clFeeChat;

    @BindView(R.id.rateBar)
    CustomRatingBar rateBar;

    @BindView(R.id.tvChatCount)
    TextView tvChatCount;



    /**
     * Profile returned by getOpenUserInfoSuccess; stays null until then, so code that reads it
     * must run after that callback or check for null first.
     */
    private UserInfoOpen userInfoOpen;

    @BindView(R.id.picBack)
    ImageView picBack;

    @BindView(R.id.recyclewView)
    RecyclerView mRecyclerView;

    private LocationInfo currentLocationInfo;

    /**
     * Id of the profile owner, read from the "userId" intent extra; 0 means no extra was given,
     * and then no request is made.
     */
    private long userId;

    /**
     * Lists behind the first tab (provider) and second tab (help); both are filled by
     * getOpenUserInfoSuccess and handed to the adapter by selectTabStyle.
     */
    private List<PublishContent> providerContentList;
    private List<PublishContent> helpContentList;

    @BindView(R.id.avatar)
    AsyncImageView avatar;
    /**
     * Photo URLs parsed from the profile's JSON photo string; the first entry is the avatar, and
     * the whole list is passed to the full-screen image viewer.
     */
    ArrayList<String> listPics = new ArrayList<>();

    @BindView(R.id.tv_nick)
    TextView tvNick;

    @BindView(R.id.frameContentMovement)
    FrameLayout frameContentMovement;

    /**
     * Last scroll offsets seen by the scroll listener, reused by selectTabStyle so swapping the
     * list adapter does not jump the page.
     */
    int scrollX = 0, scrollY = 0;

    /**
     * Follow state: 1 means followed, and every other value is treated as not followed by the
     * follow button and freshAttentionUI.
     */
    private int isHasAttention = 0;

    @Override
    public int onBindLayout() {
        return R.layout.activity_personal_detail_new;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initData() {
        // A missing extra yields 0, which skips all requests below.
        userId = getIntent().getLongExtra("userId", 0);
        if (userId != 0) {
            mPresenter.getOpenUserInfo(userId);
            // Follow status is only fetched when the login check passes, because RuntimeData's
            // user info is read on the next lines.
            if (InterceptUtil.LoginIntercept(false)) {
                mPresenter.getAttentionStatus(userId);
                if (userId != RuntimeData.getInstance().getUserInfo().getId()){
                    mPresenter.addAttention(userId);
                }
            }
        }
    }

    @Override
    public void initView() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        // The follow button is hidden only when the viewer is logged in and is looking at their
        // own profile.
        if (InterceptUtil.LoginIntercept(false) && userId == RuntimeData.getInstance().getUserInfo().getId()) {
            tvAttention.setVisibility(View.GONE);
            tvAttention.setVisibility(View.INVISIBLE);
        } else {
            tvAttention.setVisibility(View.VISIBLE);
        }
        // Starts on the first tab, which also attaches the provider list (possibly not loaded yet)
        // to the RecyclerView.
        selectTabStyle(0);
        scrollView.smoothScrollTo(scrollX, scrollY);
        // Keeps scrollX/scrollY current so selectTabStyle can restore the offset after rebuilding
        // the list.
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                PersonalDetailActivity.this.scrollX = scrollX;
                PersonalDetailActivity.this.scrollY = scrollY;
            }
        });
    }


    /**
     * Precondition: userInfoOpen is non-null, since it is dereferenced on the first line; called
     * only from getOpenUserInfoSuccess after the field is set.
     */
    private void bindDataToView() {
        String fansCount = userInfoOpen.getFansCount() + "";
        String collectCount = userInfoOpen.getCollectCount() + "";
        String provicerCount = userInfoOpen.getPublishCount() + "";

        // Counts of 10000 or more are shown in units of ten thousand with one decimal, e.g. 12345
        // fans gives 1.2345, printed as "1.2W"; smaller counts are shown as plain integers.
        if (userInfoOpen.getFansCount() >= 10000) {
            fansCount = String.format("%.1f", ((double) (userInfoOpen.getFansCount())) / 10000) + "W";
        }
        if (userInfoOpen.getCollectCount() >= 10000) {
            collectCount = String.format("%.1f", ((double) (userInfoOpen.getCollectCount())) / 10000) + "W";
        }

        tvRegistDays.setText(userInfoOpen.getHasRegistDays() + "天");
        tvProviderCount.setText(provicerCount + "");
        tvFensi.setText(fansCount);
        tvCollect.setText(collectCount);

        currentLocationInfo = RuntimeData.getInstance().getLocationInfo();

        if (StringUtil.empty(userInfoOpen.getCharacterLabel())) {
            userIntroduct.setVisibility(View.GONE);
        } else {
            userIntroduct.setVisibility(View.VISIBLE);
            userIntroduct.setText(userInfoOpen.getCharacterLabel());
        }

        // Photos arrive as a JSON array of strings and are parsed with a Gson TypeToken for
        // List<String>; a JSON null yields null, which is skipped.
        if (userInfoOpen != null && userInfoOpen.getPhotos() != null) {
            Gson gson = new Gson();
            String photosJson = userInfoOpen.getPhotos();
            Type type = new TypeToken<List<String>>() {
            }.getType();
            List<String> photos = gson.fromJson(photosJson, type);
            if (photos != null) {
                listPics.addAll(photos);
            }
        }

        // Without any photo URL the avatar view is left unloaded.
        if (!listPics.isEmpty()) {
            avatar.setUrl(listPics.get(0)).load();
        }
        tvNick.setText(userInfoOpen.getNickname());


        rlPublishTitle.setVisibility(View.VISIBLE);
        if (!StringUtil.empty(userInfoOpen.getLocation())) {
            try {
                String location = JsonUtil.fromJsonToList(userInfoOpen.getLocation()).get(1);
            } catch (Exception e) {
                userInfoOpen.getLocation();
            }
        }

        //设置VIP用户名称颜色处理
        if (userInfoOpen.getVipGrade() > 0 || userInfoOpen.getBalance() > 0) {
            tvUserType.setTextColor(Color.parseColor("#2A64F6"));
        } else {
            tvUserType.setTextColor(Color.parseColor("#999999"));
        }


        // Only BOY and GIRL set an icon; any other gender value leaves tvSex without a drawable.
        GenderEnum genderEnum = GenderEnum.getByValue(userInfoOpen.getGender());
        switch (genderEnum) {
            case BOY:
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_sex_boy);//获取一个Drawable对象

                /*Drawable.setBounds:
                 * Bounds:边界
                 * 这里也可以(0,0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());:getIntrinsicWidth 固有宽度
                 * getMinimumWidth 最小宽度*/
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());

    /*TextView.setCompoundDrawables:设置图片(左, 上, 右, 下)
    如果不指定其中任何一个位置图片除去需要间距外还需要开辟出图片位置*/
                tvSex.setCompoundDrawables(drawable, null, null, null);

                break;
            case GIRL:

                Drawable drawable2 = getResources().getDrawable(R.mipmap.icon_sex_girl);

                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                tvSex.setCompoundDrawables(drawable2, null, null, null);

                break;
        }

        // Shows the provider list even if the user had switched tabs before the data arrived.
        fillContentList(providerContentList);


        // The fee-chat block and its rating request appear only when both the show-detail flag and
        // the fee-chat flag equal 1.
        if (userInfoOpen.getIsShowPersonDetail() == 1 && userInfoOpen.getIsOpenFeeChat() == 1) {
            clFeeChat.setVisibility(View.VISIBLE);
            HttpModelUtil.getInstance().getRateByUserId(1, userId, 1, new ResponseCallBack<RpRateList>() {
                @Override
                public void onSuccess(RpRateList data) {
                    // A total count of 0 leaves the default texts and avoids dividing by zero.
                    if (data.getData().getTotalCount() != 0) {
                        tvChatCount.setText(data.getData().getTotalCount() + "次咨询");
                        // The average score per consultation drives both the text and the stars,
                        // and the rating bar is given twice the average, e.g. an average of 4.5
                        // sets 9.
                        float f = data.getData().getTotalScore() / data.getData().getTotalCount();
                        // "##0.0" always prints one decimal and at least one integer digit, e.g. 3
                        // becomes "3.0".
                        DecimalFormat decimalFormat = new DecimalFormat("##0.0");
                        String show = decimalFormat.format(f);//format 返回的是字符串
                        tvRateFen.setText("" + show);
                        rateBar.setStars(f * 2);
                    }
                }

                @Override
                public boolean onFailed(int code, String errMsg) {
                    return super.onFailed(code, errMsg);
                }

                @Override
                public void retry() {
                    // Re-sends the same request with this callback, so a retry success updates the
                    // same views.
                    HttpModelUtil.getInstance().getRateByUserId(1, userId, 1, this);
                }
            });
        }
    }

    @Override
    public void signUpSuccess(SignUp signUp) {

    }

    /**
     * Builds a new adapter on each call rather than swapping data, so every tab switch and every
     * profile load resets the list; item clicks open the content detail only when the login check
     * passes.
     */
    private void fillContentList(List<PublishContent> list) {
        BaseRecyclerAdapter mAdapter = new AdapterInteRecommend(this, list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off so the outer NestedScrollView handles all scrolling of
        // the embedded list.
        mRecyclerView.setNestedScrollingEnabled(false);

        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemCLickListener((BaseRecyclerAdapter.OnItemClickListener<PublishContent>) (position, data) -> {
            if (InterceptUtil.LoginIntercept(true)) {
                MeetUtils.startActivity(InterestDetailActivity.class, "publishContentId", data.getId());
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.rl_item1, R.id.rl_item2, R.id.tvAttention, R.id.tv_say_hi, R.id.avatar,R.id.clFeeChat})
    public void onViewClicked(View view) {
        // Clicks the anti-shake check rejects are dropped before any action.
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_item1:
                selectTabStyle(0);
                break;
            case R.id.rl_item2:
                selectTabStyle(1);
                break;
            case R.id.avatar:
                if (listPics != null && listPics.size() > 0) {
                    // Opens the viewer at the first photo with the whole URL list.
                    MeetUtils.startActivity(new Intent(this, BigImageActivity.class).putExtra("ImageUrl", listPics).putExtra("position", 0));
                }
                break;

            case R.id.tvAttention:
                if (!InterceptUtil.LoginIntercept(true)) {
                    return;
                }
                // The tap only sends the request; the state and label change when
                // addAttentionSuccess or cancelAttentionSuccess arrives.
                if (isHasAttention == 0) {
                    mPresenter.addAttention(userId, AttentionTypeEnum.NO.getCode());
                } else {
                    mPresenter.cancelAttention(userId, AttentionTypeEnum.NO.getCode());
                }
                break;
            case R.id.clFeeChat:
                if(!InterceptUtil.LoginIntercept(true)){
                    return;
                }
                MeetUtils.startActivity(MineFeeChatActivity.class, "userId",userId);
                break;

            case R.id.tv_say_hi:
                // Chat needs the loaded profile for the nickname and avatar, so taps before the
                // profile loads do nothing.
                if (userInfoOpen == null) {
                    return;
                }
                if (InterceptUtil.LoginIntercept(true)) {
                    if (userInfoOpen != null) {
                        String userName = userInfoOpen.getNickname();
                        String userAvatar = AvatarConvertUtil.convert(userInfoOpen.getPhotos());
                        ToChatActivityUtil.goWithInfo(this, userInfoOpen.getId() + "", userName, userAvatar);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 选中样式
     *
     * @param i 标题下标
     */
    private void selectTabStyle(int i) {
        // Any non-zero index selects the second tab (help list); 0 selects the first (provider
        // list), bolding and colouring its title and showing its underline.
        if (i != 0) {
            tvItem2.setTextColor(Color.parseColor("#000000"));
            tvItem2.getPaint().setFakeBoldText(true);
            tvItem1.getPaint().setFakeBoldText(false);
            tvItem1.setTextColor(Color.parseColor("#666666"));
            viewItem2.setVisibility(View.VISIBLE);
            viewItem1.setVisibility(View.GONE);
            fillContentList(helpContentList);
        } else {
            tvItem1.setTextColor(Color.parseColor("#000000"));
            tvItem1.getPaint().setFakeBoldText(true);
            tvItem2.getPaint().setFakeBoldText(false);
            tvItem2.setTextColor(Color.parseColor("#666666"));
            viewItem1.setVisibility(View.VISIBLE);
            viewItem2.setVisibility(View.GONE);
            fillContentList(providerContentList);
        }
        // Restores the recorded offset after the adapter change.
        scrollView.smoothScrollTo(scrollX, scrollY);
    }

    @Override
    public void getOpenUserInfoSuccess(RpOpenUserInfo.ResponseData data) {
        // Content is shown first; an empty or null provider list then switches to the empty state
        // and reveals the say-hi prompt.
        loadingLayout.showContent();
        userInfoOpen = data.getUserInfo();
        providerContentList = data.getProviderContentList();
        helpContentList = data.getHelpContentList();
        if (null == providerContentList || 0 == providerContentList.size()) {
            loadingLayout.showEmpty();
            tvSayHi.setVisibility(View.VISIBLE);
            ivSayHi.setVisibility(View.VISIBLE);
        }
        LogUtil.d(TAG, "getOpenUserInfoSuccess: userInfoOpen = " + data);
        // Must follow the field assignments above, since bindDataToView reads userInfoOpen and
        // providerContentList.
        bindDataToView();
        // The movement feed is keyed by the id in the returned profile, not the intent extra.
        FragmentMovementList fragment = FragmentMovementList.newInstance(userInfoOpen.getId(), LoadMovementTypeEnum.OTHER_USER.getCode());
        // Replacing by container id means a second load swaps the fragment instead of stacking
        // another; commitAllowingStateLoss avoids an exception if the state was already saved, at
        // the cost of the commit possibly being lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.frameContentMovement, fragment, "fragmentMovement").commitAllowingStateLoss();
    }

    @Override
    public void getAttentionStatusSuccess(Integer status) {
        // Status 1 marks the button selected and labelled as followed; any other value shows the
        // unfollowed state.
        isHasAttention = status;
        tvAttention.setSelected(isHasAttention == 1);
        freshAttentionUI(isHasAttention == 1);
    }

    @Override
    public void addAttentionSuccess(String msg) {
        // State is set to followed only after the server confirms.
        ToastUtil.toastShortMessage("添加关注" + msg);
        isHasAttention = 1;
        tvAttention.setSelected(true);
        freshAttentionUI(true);
    }

    @Override
    public void cancelAttentionSuccess(String msg) {
        ToastUtil.toastShortMessage("取消关注" + msg);
        isHasAttention = 0;
        tvAttention.setSelected(false);
        freshAttentionUI(false);
    }

    /**
     * Sets only the label text; the selected state is set by each caller beforehand.
     */
    private void freshAttentionUI(boolean isAttention) {
        if (isAttention) {
            tvAttention.setText("已关注");
        } else {
            tvAttention.setText("关注");
        }

    }

    @Override
    public void onApiFailure(int errorCode, String errorMsg) {
        // Sign-up error codes open dialogs on the current top activity: low VIP level offers a
        // recharge page, low affinity offers a chat with this user, a certificate mismatch shows
        // an auth dialog, and a missing target user closes this screen.
        if (errorCode == ResponseExceptionEnum.SIGN_UP_VIP_NOT_FIT.getCode()) {
            CommonDialogUtil.createTwoBtnConfirmDialog(
                    RuntimeData.getInstance().getTopActivity(),
                    "会员太低啦~",
                    "一般要求越高的女生质量也越高哟，去升一下会员吧！",
                    "遗憾错过",
                    "升给她看",
                    new CommonDialogUtil.OnTwoBtnListener() {
                        @Override
                        public void onConfirmBtnClick() {
                            MeetUtils.startActivity(VIPRechargeActivity.class);
                        }

                        @Override
                        public void onCancleBtnClick() {
                        }
                    });
        } else if (errorCode == ResponseExceptionEnum.SIGN_UP_LOVE_VALUE_TOO_LOW.getCode()) {
            CommonDialogUtil.createTwoBtnConfirmDialog(
                    RuntimeData.getInstance().getTopActivity(),
                    "好感度太低啦~",
                    errorMsg,
                    "遗憾错过",
                    "去互动提升",
                    new CommonDialogUtil.OnTwoBtnListener() {
                        @Override
                        public void onConfirmBtnClick() {
                            // Reads userInfoOpen at confirm time, so the profile must have loaded
                            // before this dialog is used.
                            ToChatActivityUtil.goWithInfo(PersonalDetailActivity.this, userId + "", userInfoOpen.getNickname(), AvatarConvertUtil.convert(userInfoOpen.getPhotos()));
                        }

                        @Override
                        public void onCancleBtnClick() {
                        }
                    });
        } else if (errorCode == ResponseExceptionEnum.SIGN_UP_CERTIFICATE_NOT_FIT.getCode()) {
            ToastUtil.toastShortMessage(errorMsg);
            DialogUtil.createVipOrAuthDialog(RuntimeData.getInstance().getTopActivity(), DialogEnum.AUTH);
        } else if (errorCode == ResponseExceptionEnum.NO_AVAILABLE_TARGET_USER.getCode()) {
            ToastUtil.toastShortMessage(errorMsg);
            // No target user is available, so the page closes after the toast.
            finish();
        } else {
            ToastUtil.toastShortMessage(errorMsg);
        }
    }
}
