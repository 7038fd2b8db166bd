/*
 * Shows one published item, chosen by the "publishContentId" intent extra, with its picture pager,
 * owner info, category, location and a paged list of rates. The viewer can follow the owner,
 * collect the item, call or message the owner, share, report and rate. initData asks the presenter
 * for the item, and the presenter answers through the contract callbacks.
 * getPublishContentByIdSuccess then fills the views, stores publishContent and requests the first
 * rate page. Click handlers check publishContent or userId for null, the isAnli sample flag and
 * login before acting, because those fields stay empty until that first response. Follow and
 * collect state live in two 0/1 int fields, and rate paging is driven by mCurrentPageIndex, which
 * loadData, the refresh listeners and the list callbacks share.
 */
package com.quanenia.renmai.ui.activity.interest;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.bean.PublishContent;
import com.quanenia.renmai.common.bean.Rate;
import com.quanenia.renmai.common.bean.SignUp;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.DialogEnum;
import com.quanenia.renmai.common.enums.PublishContentTypeEnum;
import com.quanenia.renmai.common.enums.ReportTypeEnum;
import com.quanenia.renmai.common.enums.ResponseExceptionEnum;
import com.quanenia.renmai.common.event.CallPhoneEvent;
import com.quanenia.renmai.common.rxbus2.RxBus;
import com.quanenia.renmai.common.util.AntiShakeUtils;
import com.quanenia.renmai.common.util.AvatarConvertUtil;
import com.quanenia.renmai.common.util.CommonDialogUtil;
import com.quanenia.renmai.common.util.JsonUtil;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.common.util.StatusBarUtil;
import com.quanenia.renmai.common.util.StringUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.util.flowlayout.FlowLayout;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.common.widget.CustomRatingBar;
import com.quanenia.renmai.common.widget.CustomViewPager;
import com.quanenia.renmai.common.widget.LoadingLayout;
import com.quanenia.renmai.contract.ActivityInterestDetailContract;
import com.quanenia.renmai.enums.AttentionTypeEnum;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.net.http.responsebean.RpRateList;
import com.quanenia.renmai.presenter.ActivityInterestDetailPresenter;
import com.quanenia.renmai.sdk.umeng.share.ShareUtil;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.activity.BalanceRechargeActivity;
import com.quanenia.renmai.ui.activity.BigImageActivity;
import com.quanenia.renmai.ui.activity.PersonalDetailActivity;
import com.quanenia.renmai.ui.activity.ReportActivity;
import com.quanenia.renmai.ui.activity.VIPRechargeActivity;
import com.quanenia.renmai.ui.adapter.AdapterRate;
import com.quanenia.renmai.util.CommentDialog;
import com.quanenia.renmai.util.DialogUtil;
import com.quanenia.renmai.util.HttpModelUtil;
import com.quanenia.renmai.util.InterceptUtil;
import com.quanenia.renmai.util.ToChatActivityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the contract View so ActivityInterestDetailPresenter can report results. It also
 * implements both SmartRefreshLayout listeners so pull-to-refresh and load-more both go through
 * loadData.
 */
public class InterestDetailActivity extends BaseActivity<ActivityInterestDetailPresenter> implements ActivityInterestDetailContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.tvCommentCount)
    TextView tvCommentCount;
    @BindView(R.id.ivCollect)
    TextView ivCollect;
    @BindView(R.id.tvCredit)
    TextView tvCredit;
    @BindView(R.id.tvAttention)
    TextView tvAttention;
    @BindView(R.id.constraintLayout3)
    ConstraintLayout topInfo;
    @BindView(R.id.constraintLayout2)
    ConstraintLayout bottomInfo;
    @BindView(R.id.contactPhone)
    TextView contactPhone;
    @BindView(R.id.contactChat)
    TextView contactChat;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.ivRateClick)
    ImageView ivRateClick;
    @BindView(R.id.tvRateDesc)
    TextView tvRateDesc;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.indicatorComment)
    View indicatorComment;
    @BindView(R.id.indicatorContent)
    View indicatorContent;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.line1)
    View line1;
    /**
     * Id of the shown item, read from the intent with 0 as the default. It keys the content
     * request, the collect calls, the rate pages, the report screen and the contact records.
     */
    private Long publishContentId;
    @BindView(R.id.tvHot)
    TextView tvHot;
    @BindView(R.id.llRewardCoin)
    LinearLayout llRewardCoin;
    @BindView(R.id.tvRewardCoin)
    TextView tvRewardCoin;
    /**
     * Image URLs for the pager, parsed from the item's pics JSON or, when that yields nothing,
     * from its photos JSON. The pager click and page listeners read this field when the event
     * happens.
     */
    ArrayList<String> imgs;
    @BindView(R.id.avatar)
    AsyncImageView avatar;

    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.tvCertificate)
    TextView tvCertificate;
    @BindView(R.id.tvRateCount)
    TextView tvRateCount;
    @BindView(R.id.tvRate)
    TextView tvRate;
    @BindView(R.id.viewpager)
    CustomViewPager mViewPager;
    @BindView(R.id.tvPicCount)
    TextView tvPicCount;
    @BindView(R.id.iv_report)
    TextView ivReport;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.tvServiceCategory)
    TextView tvServiceCategory;
    @BindView(R.id.tvServiceCategoryDesc)
    TextView tvServiceCategoryDesc;
    @BindView(R.id.tvLocation)
    TextView tvLocation;
    @BindView(R.id.iv_chat)
    TextView ivChat;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.llUserInfo)
    LinearLayout llUserInfo;
    @BindView(R.id.tvLabelComment)
    TextView tvLabelComment;
    @BindView(R.id.tvLabelContent)
    TextView tvLabelContent;
    @BindView(R.id.tvReal)
    TextView tvReal;
    @BindView(R.id.tvClickRate)
    TextView tvClickRate;
    @BindView(R.id.clRate)
    ConstraintLayout clRate;
    @BindView(R.id.rateBar)
    CustomRatingBar rateBar;
    @BindView(R.id.flRateContent)
    FlowLayout flRateContent;
    /**
     * Owner id of the item, null until bindDataToView runs. The avatar, follow, phone and chat
     * handlers compare it with the signed-in user's id.
     */
    private Long userId;
    private Long id;

    /**
     * nickname and headPic are kept for opening a chat with the owner; headPic is the avatar URL
     * that AvatarConvertUtil builds from the item's photos.
     */
    private String nickname;
    private String headPic;

    private BaseRecyclerAdapter mAdapter;

    /**
     * 1 marks the item as a sample, passed in the "isAnli" extra; most actions then only show a
     * toast and return.
     */
    private int isAnli = 0;
    /**
     * Copy of the server follow status, 0 or 1, set by getAttentionStatusSuccess and the
     * add/cancel callbacks. The tvAttention click reads it to choose between add and cancel.
     */
    private int isHasAttention = 0;

    /**
     * Copy of the server collect status, kept the same way as isHasAttention and read by the
     * ivCollect click.
     */
    private int isHasCollect = 0;


    /**
     * The loaded item, assigned only after bindDataToView in getPublishContentByIdSuccess. Null
     * means still loading, and the phone, chat, share and rate handlers check for that.
     */
    PublishContent publishContent=null;

    @Override
    public void initData() {
        // Missing extras give id 0 and isAnli 0. The content request goes out at once, and its
        // answer arrives in getPublishContentByIdSuccess.
        publishContentId = getIntent().getLongExtra("publishContentId",0);
        isAnli = getIntent().getIntExtra("isAnli",0);
        mPresenter.getPublishContentById(publishContentId);


    }

    @Override
    public void initView() {
        StatusBarUtil.setRootViewFitsSystemWindows(InterestDetailActivity.this, false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter is built around lists, the same field that loadUserListSuccess clears and
        // appends to before notifyDataSetChanged. Keep changing lists in place rather than
        // assigning a new list.
        mAdapter = new AdapterRate(this, lists);
        mRecyclerView.setAdapter(mAdapter);

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Retry from the error view shows the spinner and reloads only the current rate page; the
        // item itself is not requested again.
        mLoadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingLayout.showLoading();
                loadData();
            }
        });
    }


    /**
     * Copies owner fields, starts the follow and collect status queries, and fills the pager and
     * text views. It also switches the layout between help type and other types, and between
     * chat-only and phone contact. It runs before publishContent is assigned, so it reads only its
     * parameter.
     */
    private void bindDataToView(PublishContent e) {
        userId = e.getUserId();
        id=e.getId();
        nickname = e.getNickname();
        headPic = AvatarConvertUtil.convert(e.getPhotos());
        avatar.setUrl(headPic).load();

        // Status queries go out only when LoginIntercept(false) returns true. Their answers land
        // in getAttentionStatusSuccess and getCollectStatusSuccess.
        if (InterceptUtil.LoginIntercept(false)) {
            mPresenter.getAttentionStatus(userId);
            mPresenter.getCollectStatus(publishContentId);
        }


        // pics is tried first, and a null or empty result falls back to photos. If both are empty,
        // the counter keeps its layout state and no pager listeners are set.
        imgs = JsonUtil.fromJson(e.getPics(), new TypeToken<List<String>>() {
        }.getType());
        if (imgs == null || imgs.size() == 0) {
            imgs = JsonUtil.fromJson(e.getPhotos(), new TypeToken<List<String>>() {
            }.getType());
        }
        if (imgs != null && imgs.size() > 0) {
            tvPicCount.setVisibility(View.VISIBLE);
            tvPicCount.setText("1/" + imgs.size());
            mViewPager.setDotLocation(true);
            mViewPager.setImgUrls(imgs);
            mViewPager.setOnPagerClickListener(new CustomViewPager.onPagerClickListener() {
                @Override
                public void onPagerClick(String url, int position) {
                    if (imgs != null && imgs.size() > 0) {
                        MeetUtils.startActivity(new Intent(InterestDetailActivity.this, BigImageActivity.class)
                                .putExtra("ImageUrl", imgs)
                                .putExtra("position", position));
                    }

                }

                @Override
                public void onPagerVideoClick(String url, int position) {

                }
            });
            mViewPager.setOnPageSelectedListener(new CustomViewPager.onPageSelectedListener() {

                @Override
                public void onPageSelected(int position) {
                    // The modulo keeps the counter within 1..size even for positions past the last
                    // image. With 3 images, position 5 gives 5 % 3 + 1 = 3, so the counter reads
                    // "3/3".
                    tvPicCount.setText((position % imgs.size() + 1) + "/" + imgs.size());
                }
            });
        }


        tvNick.setText(e.getNickname());
        title.setText(e.getTitle());
        tvContent.setText(e.getContent());
        // Without a subcategory only the category is shown. Otherwise the text is category,
        // hyphen, subcategory, e.g. "A" and "B" give "A-B", with a suffix appended for one
        // specific category.
        if (StringUtil.empty(e.getSubCategory())) {
            tvServiceCategory.setText(e.getCategory());
        } else {
            String warning = "";
            if (e.getCategory().equals("部门找人")) {
                warning = "咨询";
            }
            tvServiceCategory.setText(e.getCategory() + "-" + e.getSubCategory() + warning);
        }


        tvLocation.setText(e.getCity() + "  " + e.getDistrict());


        // Help-type items hide the owner block and the comment label and count, and show the
        // reward amount. The content label keeps its top margin, loses its other margins and is
        // anchored to the parent's end. Every other type shows the owner block and hides the
        // reward.
        if (e.getType() == PublishContentTypeEnum.HELP.getCode()) {
            llUserInfo.setVisibility(View.GONE);
            llRewardCoin.setVisibility(View.VISIBLE);

            tvLabelComment.setVisibility(View.GONE);
            tvCommentCount.setVisibility(View.GONE);


            tvRewardCoin.setText("" + e.getRewardCoin());
            tvLabelContent.setText("求助详情");
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) tvLabelContent.getLayoutParams();
            layoutParams.setMargins(0, layoutParams.topMargin, 0, 0);
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            tvLabelContent.setLayoutParams(layoutParams);

        } else {
            llUserInfo.setVisibility(View.VISIBLE);
            llRewardCoin.setVisibility(View.GONE);

            tvLabelContent.setText("商品/服务介绍");

        }

        // isMessageContact 1 means chat-only, so only the chat button is shown. The phone handler
        // also refuses such items, so a click on tv_submit cannot bypass the hidden phone button.
        if (e.getIsMessageContact() == 1) {

            contactChat.setVisibility(View.VISIBLE);

            contactPhone.setVisibility(View.GONE);
        } else {
            contactChat.setVisibility(View.GONE);
            contactPhone.setVisibility(View.VISIBLE);

        }


    }


    /**
     * Routes every bound click. AntiShakeUtils can reject a click before any branch runs. Early
     * returns only toast, while a failed intercept breaks out of the switch.
     */
    @OnClick({R.id.avatar,
            R.id.iv_back,
            R.id.ivCollect,
            R.id.tvAttention,
            R.id.iv_chat,
            R.id.contactChat,
            R.id.contactPhone,
            R.id.iv_share,
            R.id.iv_report,
            R.id.tv_submit, R.id.tvLabelComment, R.id.tvLabelContent, R.id.tvClickRate})
    public void onViewClicked(View view) {
        if (AntiShakeUtils.isInvalidClick(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.avatar:
                // Sample items and not-yet-loaded items cannot open the owner's profile, since
                // userId is null until bindDataToView.
                if (isAnli == 1) {
                    ToastUtil.toastLongMessage("该内容为样例，仅做展示！");
                    return;
                }

                if (userId == null) {
                    ToastUtil.toastLongMessage("请等待内容加载完毕");
                    return;
                }
                MeetUtils.startActivity(PersonalDetailActivity.class, "userId", userId.longValue());
                break;
            case R.id.ivCollect:
                if (isAnli == 1) {
                    ToastUtil.toastLongMessage("该内容为样例，仅做展示！");
                    return;
                }

                // Login is checked here with argument true, unlike the check in bindDataToView; a
                // false result stops the action.
                if (!InterceptUtil.LoginIntercept(true))
                    break;

                // isHasCollect picks the call: 0 adds and any other value cancels. The label and
                // icon change only when the matching success callback arrives.
                if (isHasCollect == 0)
                    mPresenter.addCollect(publishContentId, AttentionTypeEnum.COLLECT_PUBLISHCONTENT.getCode());
                else
                    mPresenter.cancelCollect(publishContentId, AttentionTypeEnum.COLLECT_PUBLISHCONTENT.getCode());
                break;
            case R.id.tvAttention:
                if (isAnli == 1) {
                    ToastUtil.toastLongMessage("该内容为样例，仅做展示！");
                    return;
                }

                if (!InterceptUtil.LoginIntercept(true))
                    break;

                // Following oneself is blocked by comparing the signed-in user's id with the owner
                // id through Long.equals.
                if (RuntimeData.getInstance().getUserInfo().getId().equals(userId)) {
                    ToastUtil.toastShortMessage("不能关注自己哦");
                    break;
                }
                if (isHasAttention == 0) {
                    mPresenter.addAttention(userId, AttentionTypeEnum.NO.getCode());
                } else {
                    mPresenter.cancelAttention(userId, AttentionTypeEnum.NO.getCode());
                }
                break;
            // Phone contact runs its checks in this order: wait for the load, refuse chat-only
            // items, refuse samples, require login, and stop if BindPhoneNumberIntercept returns
            // true. It then refuses calling oneself, and only after that asks the server to allow
            // the call.
            case R.id.contactPhone:
            case R.id.tv_submit:
            {

                if (publishContent == null) {
                    ToastUtil.toastLongMessage("请等待内容加载完毕");
                    return;
                }
                if (publishContent.getIsMessageContact() == 1) {
                    ToastUtil.toastLongMessage("该用户仅接受通过消息联系TA!");
                    return;
                }


                if (isAnli == 1) {
                    ToastUtil.toastLongMessage("该内容为样例，仅做展示！");
                    return;
                }

                if (!InterceptUtil.LoginIntercept(true))
                    break;

                if (InterceptUtil.BindPhoneNumberIntercept())
                    break;

                if (RuntimeData.getInstance().getUserInfo().getId().equals(userId)) {
                    ToastUtil.toastShortMessage("无法给自己打电话哦！");
                    break;
                }


                HttpModelUtil.getInstance().callPublishContentPhone(publishContent.getId(), new ResponseCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The number posted on RxBus is otherPhone when that is non-empty,
                        // otherwise the account mobile.
                        RxBus.get().send(CallPhoneEvent.builder().mobilePhone(StringUtil.empty(publishContent.getOtherPhone())?publishContent.getMobile():publishContent.getOtherPhone() ).build());
                        // After an allowed call, a contact record is uploaded unless the viewer
                        // owns the item. It is typed GIVE_HELP for help items and
                        // CONTACT_PUBLISHCONTENT for the rest.
                        if(publishContent.getType()==PublishContentTypeEnum.HELP.getCode()) {
                            if(RuntimeData.getInstance().getUserInfo().getId().longValue()!=publishContent.getUserId().longValue())
                                uploadContact(publishContentId, AttentionTypeEnum.GIVE_HELP);
                        }
                        else {
                            if(RuntimeData.getInstance().getUserInfo().getId().longValue()!=publishContent.getUserId().longValue())
                                uploadContact(publishContentId, AttentionTypeEnum.CONTACT_PUBLISHCONTENT);
                        }
                    }

                    @Override
                    public boolean onFailed(int code, String errorMessage) {
                        ToastUtil.toastLongMessage(errorMessage);


                        // The recharge dialog appears only when the error text matches exactly; a
                        // change in server wording means only the toast shows. Confirming opens
                        // BalanceRechargeActivity with isBigCharge 0.
                        if (errorMessage.equals("用户余额不足")) {
                            CommonDialogUtil.createTwoBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(), "温馨提示", "为了避免骚扰，营造一个干净的兴趣找人环境，只对真实使用意图的用户开放，每次电话联系扣费1助币。", "放弃使用", "获取助分", new CommonDialogUtil.OnTwoBtnListener() {


                                @Override
                                public void onConfirmBtnClick() {
                                    MeetUtils.startActivity(BalanceRechargeActivity.class, "isBigCharge", 0);

                                }
                                @Override
                                public void onCancleBtnClick() {

                                }
                            });

                        }
                        return super.onFailed(code, errorMessage);
                    }

                    @Override
                    public void retry() {
                        // Retry sends the same request again with this callback, so the success
                        // and failure handling repeat unchanged.
                        HttpModelUtil.getInstance().callPublishContentPhone(publishContent.getId(), this);
                    }
                });


            }
            break;
            // Chat contact follows the phone path without the chat-only check. On success, the
            // chat screen opens with the owner's id, nickname and avatar before the contact record
            // is uploaded.
            case R.id.contactChat:
            case R.id.iv_chat:
                {
                    if (isAnli == 1) {
                        ToastUtil.toastLongMessage("该内容为样例，仅做展示！");
                        return;
                    }
                    if (publishContent == null) {
                        ToastUtil.toastLongMessage("请等待内容加载完毕");
                        return;
                    }
                    if (!InterceptUtil.LoginIntercept(true))
                        break;

                    if (InterceptUtil.BindPhoneNumberIntercept())
                        break;

                    if (RuntimeData.getInstance().getUserInfo().getId().equals(userId)) {
                        ToastUtil.toastShortMessage("快去跟别人聊天吧,不要跟自己聊天哦");
                        break;
                    }


                    HttpModelUtil.getInstance().contactPublishContentMessage(publishContentId, new ResponseCallBack<String>() {
                        @Override
                        public void onSuccess(String data) {
                            ToChatActivityUtil.goWithInfo(InterestDetailActivity.this, String.valueOf(userId), nickname, headPic);
                            if(publishContent.getType()==PublishContentTypeEnum.HELP.getCode())
                                uploadContact(publishContentId, AttentionTypeEnum.GIVE_HELP);
                            else
                                uploadContact(publishContentId, AttentionTypeEnum.CONTACT_PUBLISHCONTENT);


                        }

                        @Override
                        public boolean onFailed(int code, String errorMessage) {
                            // Same exact-text balance check as the phone path, but here the dialog
                            // is built before the toast is shown.
                            if (errorMessage.equals("用户余额不足")) {
                                CommonDialogUtil.createTwoBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(), "温馨提示", "为了避免骚扰，营造一个干净的兴趣活动社区，只对有真实使用意图的用户开放，每天聊天仅1个助分。", "放弃使用", "获取助分", new CommonDialogUtil.OnTwoBtnListener() {


                                    @Override
                                    public void onConfirmBtnClick() {
                                        MeetUtils.startActivity(BalanceRechargeActivity.class, "isBigCharge", 0);

                                    }
                                    @Override
                                    public void onCancleBtnClick() {

                                    }
                                });

                            }
                            ToastUtil.toastLongMessage(errorMessage);
                            return super.onFailed(code, errorMessage);
                        }

                        @Override
                        public void retry() {
                            HttpModelUtil.getInstance().contactPublishContentMessage(publishContentId, this);
                        }
                    });


                }

                break;
            case R.id.iv_share:
                if (isAnli == 1) {
                    ToastUtil.toastLongMessage("该内容为样例，仅做展示！");
                    return;
                }
                if (!InterceptUtil.LoginIntercept(true))
                    break;
                // Share does nothing while the item is still loading. The board gets the owner's
                // id and the avatar built from the item's photos.
                if (publishContent != null)
                    ShareUtil.showShareUserDetailBoard(this, RuntimeData.getInstance().getSystemConfigClient().getShareEntry(), userId + "", AvatarConvertUtil.convert(publishContent.getPhotos()),
                            null);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_report:
            {
                if (isAnli == 1) {
                    ToastUtil.toastLongMessage("该内容为样例，仅做展示！");
                    return;
                }

                if (!InterceptUtil.LoginIntercept(true))
                    break;


                if (InterceptUtil.LoginIntercept(true)) {

                    // The report screen receives the item id under the "userId" key and the
                    // content report type, packed in a Bundle.
                    Intent intent = new Intent(this, ReportActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putLong("userId", publishContentId);
                    bundle.putInt("type", ReportTypeEnum.REPORT_PUBLISHCONTENT.getCode());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }


            }

            break;

            // The two labels act as tabs. The comment tab shows the rate block and its indicator
            // and hides the text, and the content tab does the reverse.
            case R.id.tvLabelComment:
                clRate.setVisibility(View.VISIBLE);
                indicatorComment.setVisibility(View.VISIBLE);
                indicatorContent.setVisibility(View.GONE);
                tvContent.setVisibility(View.GONE);
                break;
            case R.id.tvLabelContent:
                tvContent.setVisibility(View.VISIBLE);
                indicatorContent.setVisibility(View.VISIBLE);
                clRate.setVisibility(View.GONE);
                indicatorComment.setVisibility(View.GONE);

                break;
            case R.id.tvClickRate:
                if (isAnli == 1) {
                    ToastUtil.toastLongMessage("该内容为样例，仅做展示！");
                    return;
                }
                if (publishContent ==null) {
                    ToastUtil.toastLongMessage("请等待内容加载完毕");
                    return;
                }

                if (!InterceptUtil.LoginIntercept(true))
                    break;

                // When the dialog reports a finished comment, onRefresh reloads rates from page 1,
                // so the new rate and the recomputed average appear.
                CommentDialog.createCommentDialog(RuntimeData.getInstance().getTopActivity(), publishContent.getUserId(),publishContentId, new CommentDialog.OnCommentFinishListener() {
                    @Override
                    public void finish() {
                        onRefresh(mRefreshLayout);
                    }
                });
                break;

        }
    }

    /**
     * Records a contact or help action against the item through the attention endpoint. Success is
     * ignored, failure goes to the base callback, and retry repeats the same call.
     */
    private void uploadContact(Long id, AttentionTypeEnum typeEnum) {
        HttpModelUtil.getInstance().addAttention(id, typeEnum.getCode(), new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public boolean onFailed(int code, String errorMessage) {
                return super.onFailed(code, errorMessage);
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().addAttention(id, typeEnum.getCode(), this);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields to this activity's layout.
        ButterKnife.bind(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_interest_detail;
    }

    @Override
    public void getPublishContentByIdSuccess(PublishContent e) {
        // Order matters here. Views are filled first, then publishContent is set, which lifts the
        // loading guards in the click handlers, and then the first rate page is requested.
        Log.d(TAG, "getPublishContentByIdSuccess: publishContent = " + e.toString());
        bindDataToView(e);
        publishContent=e;

        loadData();


        // A LOOK_PUBLISH_CONTENT record is sent only for signed-in viewers who are not the owner,
        // and its result is not used.
        if(InterceptUtil.LoginIntercept(false)){
            if(RuntimeData.getInstance().getUserInfo().getId().longValue()!=e.getUserId().longValue())
                HttpModelUtil.getInstance().addAttention(e.getId(), AttentionTypeEnum.LOOK_PUBLISH_CONTENT.getCode(), new ResponseCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {

                    }

                    @Override
                    public boolean onFailed(int code, String errorMessage) {
                        return super.onFailed(code, errorMessage);
                    }

                    @Override
                    public void retry() {
                        HttpModelUtil.getInstance().addAttention(e.getId(), AttentionTypeEnum.LOOK_PUBLISH_CONTENT.getCode(), this);
                    }
                });
        }
    }


    @Override
    public void signUpSuccess(SignUp signUp) {
        Log.d(TAG, "signUpSuccess: " + signUp.toString());
    }

    @Override
    public void getAttentionStatusSuccess(Integer attentionStatus) {
        // The server status is stored as given; only 1 counts as followed for the selected state
        // and the label.
        isHasAttention = attentionStatus;
        tvAttention.setSelected(isHasAttention == 1 ? true : false);
        freshAttentionUI(isHasAttention == 1 ? true : false);
    }

    @Override
    public void addAttentionSuccess(String s) {
        ToastUtil.toastShortMessage("添加关注" + s);
        isHasAttention = 1;
        tvAttention.setSelected(true);
        freshAttentionUI(true);
    }

    @Override
    public void cancelAttentionSuccess(String s) {
        ToastUtil.toastShortMessage("取消关注" + s);
        isHasAttention = 0;
        tvAttention.setSelected(false);
        freshAttentionUI(false);
    }

    /**
     * Only the label changes here; the callers set the selected state separately.
     */
    private void freshAttentionUI(boolean isAttention) {
        if (isAttention) {
            tvAttention.setText("已关注");
        } else {
            tvAttention.setText("关注");
        }
    }

    @Override
    public void getCollectStatusSuccess(Integer collectStatus) {
        // Same rule as follow status: the value is stored as given, and only 1 shows the collected
        // icon and label.
        isHasCollect = collectStatus;
        freshCollectUI(isHasCollect == 1 ? true : false);
    }

    @Override
    public void addCollectSuccess(String s) {
        ToastUtil.toastShortMessage("添加收藏" + s);
        isHasCollect = 1;
        freshCollectUI(true);
    }

    @Override
    public void cancelCollectSuccess(String s) {
        ToastUtil.toastShortMessage("取消收藏" + s);
        isHasCollect = 0;
        freshCollectUI(false);
    }

    /**
     * The icon is placed above the text, and icon and label are switched together.
     */
    private void freshCollectUI(boolean isCollect) {
        if (isCollect) {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_detail_collect_select);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ivCollect.setCompoundDrawables(null, drawable, null, null);
            ivCollect.setText("已收藏");
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_detail_collect);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ivCollect.setCompoundDrawables(null, drawable, null, null);
            ivCollect.setText("收藏");
        }
    }

    @Override
    public void apiFailure(int code, String msg) {
        // Presenter failures are sorted by code. Too-low membership offers the VIP screen, and
        // too-low affinity offers a chat with the owner. Missing certification toasts and opens
        // the auth dialog, and any other code only toasts the message.
        if (code == ResponseExceptionEnum.SIGN_UP_VIP_NOT_FIT.getCode()) {
            CommonDialogUtil.createTwoBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(), "会员太低啦~", "一般要求越高的女生质量也越高哟，去升一下会员吧！", "遗憾错过", "升给她看", new CommonDialogUtil.OnTwoBtnListener() {


                @Override
                public void onConfirmBtnClick() {
                    MeetUtils.startActivity(VIPRechargeActivity.class);

                }

                @Override
                public void onCancleBtnClick() {

                }
            });

        } else if (code == ResponseExceptionEnum.SIGN_UP_LOVE_VALUE_TOO_LOW.getCode()) {
            CommonDialogUtil.createTwoBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(), "好感度太低啦~", msg, "遗憾错过", "去互动提升", new CommonDialogUtil.OnTwoBtnListener() {


                @Override
                public void onConfirmBtnClick() {
                    // Uses publishContent and headPic, which are set only after the item has
                    // loaded.
                    ToChatActivityUtil.goWithInfo(InterestDetailActivity.this, publishContent.getUserId() + "", publishContent.getNickname(), headPic);
                }

                @Override
                public void onCancleBtnClick() {

                }
            });

        } else if (code == ResponseExceptionEnum.SIGN_UP_CERTIFICATE_NOT_FIT.getCode()) {
            ToastUtil.toastShortMessage(msg);
            DialogUtil.createVipOrAuthDialog(RuntimeData.getInstance().getTopActivity(), DialogEnum.AUTH);


        } else {

            ToastUtil.toastShortMessage(msg);
        }

    }



    /**
     * Rates currently shown, built up across pages and read by AdapterRate.
     */
    private List<Rate> lists = new ArrayList<>();
    /**
     * Pages are 1-based. Only loadUserListSuccess, loadUserListFailed, onRefresh, onLoadMore and
     * the rate retry change this value.
     */
    private int mCurrentPageIndex = 1;

    /**
     * Requests the rate page held in mCurrentPageIndex for this item. On success the rows go to
     * loadUserListSuccess. When totalCount is nonzero, the average totalScore / totalCount and the
     * count are shown, e.g. 40 over 10 gives 4.0 on tvRate and 8.0 on rateBar.
     */
    private void loadData() {

        // The requested page is captured so a retry asks for it again even after
        // loadUserListFailed has lowered the shared index. For example, load-more to page 2 fails,
        // the index drops to 1, and retry restores 2.
        final int pageIndex = mCurrentPageIndex;
         HttpModelUtil.getInstance().getRateByPublishContentId(mCurrentPageIndex,publishContentId,mCurrentPageIndex, new ResponseCallBack<RpRateList>() {
            @Override
            public void onSuccess(RpRateList data) {
                loadUserListSuccess(data.getData().getRateList());

                // A zero count leaves the earlier average and count text in place and keeps the
                // division from running with a zero divisor.
                if(data.getData().getTotalCount()!=0) {
                    float rate=data.getData().getTotalScore()/data.getData().getTotalCount();
                    tvRate.setText(""+rate);
                    rateBar.setStars(rate*2);

                    tvRateCount.setText(data.getData().getTotalCount()+"");
                    tvCommentCount.setText(data.getData().getTotalCount()+"");
                }

            }

            @Override
            public boolean onFailed(int code, String errorMessage) {

                loadUserListFailed(code,errorMessage);
                return super.onFailed(code, errorMessage);
            }

            @Override
            public void retry() {
                mCurrentPageIndex = pageIndex;
                HttpModelUtil.getInstance().getRateByPublishContentId(mCurrentPageIndex,publishContentId,mCurrentPageIndex, this);
            }
        });
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // Refresh restarts at page 1, which makes loadUserListSuccess clear the list before adding
        // rows.
        mCurrentPageIndex = 1;
        loadData();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Load-more raises the page before the request; a failure or an empty page moves it back.
        mCurrentPageIndex++;
        loadData();

    }

    /**
     * Applies one page of rates. A page under 20 rows turns load-more off, while a page of 20 or
     * more keeps it on. Page 1 replaces the list and later pages append. An empty later page
     * toasts no-more-data and steps the index back, so page 3 empty leaves it at 2 for the next
     * load-more.
     */
    public void loadUserListSuccess(List<Rate> data) {

        // Returns early when the refresh view is not bound, before any list or state change.
        if (mRefreshLayout == null)
            return;

        mRefreshLayout.closeHeaderOrFooter();


        if (data.size() < 20)
            mRefreshLayout.setEnableLoadMore(false);
        else
            mRefreshLayout.setEnableLoadMore(true);

        if (mCurrentPageIndex == 1) {
            lists.clear();
        }
        if (data.size() == 0 && mCurrentPageIndex > 1) {
            ToastUtil.noMoreData();
            mCurrentPageIndex--;
        }

        lists.addAll(data);
        mAdapter.notifyDataSetChanged();

        // The empty or content state follows the whole list, not just the last page, so an empty
        // later page still shows content.
        if (lists.size() == 0) {

            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
        }


    }

    /**
     * The error state covers the screen only when no rates are shown; otherwise the existing rows
     * stay and only a toast appears. The page index steps back unless it is already 1, so a failed
     * load-more can be repeated.
     */
    public void loadUserListFailed(int code, String errorMessage) {

        if (lists.size() == 0)
            mLoadingLayout.showError();

        mRefreshLayout.closeHeaderOrFooter();
        ToastUtil.toastShortMessage(errorMessage);
        if (mCurrentPageIndex > 1)
            mCurrentPageIndex--;
    }


}
