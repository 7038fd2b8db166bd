/*
 * Shows a just-published or listed help request, lets the user set or raise its reward, and lists
 * nearby help requests of the same category with pull-to-refresh and paging. initData reads the
 * edited content and the isFromList flag from the intent extras, and initView relies on both to
 * fill the views and build the fixed reward tiers before it starts the first list load. A reward
 * submit sends either the typed amount or the selected tier, then shows a confirmation dialog that
 * closes the screen. onRefresh and onLoadMore set isFresh and currentPageIndex before calling
 * loadData. Its callback merges the page into dataLists and rebuilds hasShowList from it.
 */
package com.quanenia.renmai.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quanenia.renmai.BaseApplication;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.bean.ChargeBean;
import com.quanenia.renmai.common.bean.PublishContent;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.PublishContentTypeEnum;
import com.quanenia.renmai.common.event.UserInfoChangeEvent;
import com.quanenia.renmai.common.rxbus2.Subscribe;
import com.quanenia.renmai.common.rxbus2.ThreadMode;
import com.quanenia.renmai.common.util.CommonDialogUtil;
import com.quanenia.renmai.common.util.JsonUtil;
import com.quanenia.renmai.common.util.LogUtil;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.common.util.StatusBarUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.util.flowlayout.TabFlowLayout;
import com.quanenia.renmai.common.widget.LoadingLayout;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.activity.interest.InterestDetailActivity;
import com.quanenia.renmai.ui.activity.publish.PublishHelpActivity;
import com.quanenia.renmai.ui.adapter.AdapterInteRecommend;
import com.quanenia.renmai.ui.adapter.RewardValueTagAdapter;
import com.quanenia.renmai.util.HttpModelUtil;
import com.quanenia.renmai.util.InterceptUtil;
import com.quanenia.renmai.util.RewardRuleDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * desc   :编辑发布内容
 */
public class EditPublishActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.iv_back)
    TextView ivBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tflRewardValue)
    TabFlowLayout tflRewardValue;
    @BindView(R.id.tvHasReward)
    TextView tvHasReward;
    @BindView(R.id.etCustomValue)
    EditText etCustomValue;
    @BindView(R.id.tvSubmitReward)
    TextView tvSubmitReward;
    @BindView(R.id.tvSelectValue)
    TextView tvSelectValue;
    @BindView(R.id.tvPublishTitle)
    EditText tvPublishTitle;
    @BindView(R.id.etPublishContent)
    EditText etPublishContent;
    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.clEdit)
    ConstraintLayout clEdit;
    @BindView(R.id.clSetReward)
    ConstraintLayout clSetReward;
    @BindView(R.id.clRewardValueSelect)
    ConstraintLayout clRewardValueSelect;
    @BindView(R.id.tvList)
    TextView tvList;
    @BindView(R.id.cl_top)
    ConstraintLayout clTop;
    @BindView(R.id.tvPublishCategory)
    TextView tvPublishCategory;
    @BindView(R.id.cl_bac)
    ConstraintLayout clBac;
    @BindView(R.id.llFunc)
    LinearLayout llFunc;

    /**
     * Passed to the list adapter and changed in place by loadData, which calls
     * notifyDataSetChanged after each change.
     */
    private List<PublishContent> dataLists = new ArrayList<>();
    private BaseRecyclerAdapter mAdapter;
    /**
     * Starts at the first tier's price (20) from fillPriceData and is updated on every tier tap;
     * used only when the custom amount field is empty.
     */
    private double mCurrentSelectIdAmount;//列表选择后的金额数
    private int mCurrentSelectId = 0;
    private List<ChargeBean> rewardList=new ArrayList<>();
    RewardValueTagAdapter rewardValueTagAdapter;
    /**
     * Read from the intent in initData; every later method dereferences it, so the launching
     * intent must carry it.
     */
    PublishContent publishContent;

    @OnClick({R.id.clEdit, 2131296544,
            R.id.tvSubmitReward, R.id.tvRewardRule,R.id.iv_back})
    public void onViewClicked(View view) {
        // Dispatches on view id, so each id in the annotation needs a case to have any effect.
        switch (view.getId()) {
            case R.id.tvRewardRule:
                //悬赏规则弹窗
                RewardRuleDialog.createSettingDialog(this);
                break;
            case R.id.clEdit:
                // Hands the current content to the publishing screen and closes this one, so
                // editing happens there and not here.
                Intent intent = new Intent(this, PublishHelpActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("publishContent", publishContent);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
                break;
            //设置悬赏
            case R.id.tvSubmitReward:
                //发布后可多次修改悬赏并提交
                int price = 0;

                // A typed amount takes priority over the selected tier. For example, tier 50
                // selected and "80" typed sends 80, while an empty field sends 50. Text that does
                // not parse as an int shows a toast and returns before any request.
                if (!etCustomValue.getText().toString().equals("")) {
                    try {
                        price = Integer.valueOf(etCustomValue.getText().toString());
                    } catch (NumberFormatException e) {
                        ToastUtil.toastLongMessage("请输入正确的悬赏金额！");
                        return;
                    }
                } else {
                    price = (int) mCurrentSelectIdAmount;
                }
                // Copied into an effectively final local because price is reassigned above and the
                // anonymous callback's retry must resend the same amount.
                final int rewardPrice = price;
                HttpModelUtil
                        .getInstance()
                        .editPublishContentReward(
                                publishContent.getId(),
                                price,
                                new ResponseCallBack<PublishContent>() {
                                    @Override
                                    public void onSuccess(PublishContent publishContent) {
                                        ToastUtil.toastLongMessage("设置悬赏成功！");
                                        // Shows the reward total returned by the server in red,
                                        // not the amount that was just sent.
                                        tvHasReward.setText(Html.fromHtml("已悬赏：" + "<font color='red'>" + publishContent.getRewardCoin() + "</font>"));
                                        CommonDialogUtil.createOneBtnConfirmDialogWithPic(EditPublishActivity.this, "发布成功",
                                                "您已发布成功并上架，可在我的--》商品/人脉/求助发布管理中查看，祝您心想事成，遇到的问题能尽快得到满意的解决，等待审核中!",
                                                R.mipmap.pic_publish_success, "知道了", true, new CommonDialogUtil.OnOneBtnListener() {
                                                    @Override
                                                    public void onConfirmBtnClick() {
                                                        finish();
                                                    }
                                                });
                                    }

                                    @Override
                                    public boolean onFailed(int code, String message) {
                                        return super.onFailed(code, message);
                                    }

                                    @Override
                                    public void retry() {
                                        // Resends the same content id and amount, reusing this
                                        // callback object so a repeated failure can retry again.
                                        HttpModelUtil
                                                .getInstance()
                                                .editPublishContentReward(
                                                        publishContent.getId(),
                                                        rewardPrice, this);
                                    }
                                });
                break;
            case R.id.iv_back:
                // Opened from a list (1): back just closes. Any other value, including the default
                // 0, first shows the success dialog and closes only when it is confirmed.
                if(isFromList==1){
                    finish();
                }else {
                    //带图片的确认弹框
                    CommonDialogUtil.createOneBtnConfirmDialogWithPic(EditPublishActivity.this, "发布成功",
                            "您已发布成功并上架，可在我的--》商品/人脉/求助发布管理中查看，祝您心想事成，遇到的问题能尽快得到满意的解决，等待审核中!",
                            R.mipmap.pic_publish_success, "知道了", true, new CommonDialogUtil.OnOneBtnListener() {
                                @Override
                                public void onConfirmBtnClick() {
                                    finish();
                                }
                            });
                }

                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.CURRENT_THREAD)
    public void onUserInfoChange(UserInfoChangeEvent event) {
        LogUtil.d(TAG, "userinfo == " + event.toString());
        // Events without user info are ignored, so the balance text keeps its last value.
        if (event.getUserInfo() != null) {
            tvSelectValue.setText(event.getUserInfo().getBalance() + "");
        }
    }
    @Override
    public void initView() {


        StatusBarUtil.setRootViewFitsSystemWindows(this, false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AdapterInteRecommend(this, dataLists);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemCLickListener(new BaseRecyclerAdapter.OnItemClickListener<PublishContent>() {
            @Override
            public void onItemClick(int position, PublishContent data) {

               // Logged-out users are stopped here before navigation, whatever the intercept shows
               // them.
               if(!InterceptUtil.LoginIntercept(true)){
                   return;
               }

                // Looks up the item in dataLists by position, so the list must not change between
                // binding and the click.
                MeetUtils.startActivity(InterestDetailActivity.class, "publishContentId", dataLists.get(position).getId().longValue());
            }
        });


        fillPriceData();

        tvPublishTitle.setText(publishContent.getTitle());
        etPublishContent.setText(publishContent.getContent());
        // While a finger is on the content field, the parent is told not to intercept, so
        // scrolling inside the field does not scroll or drag its container. ACTION_UP hands
        // control back. Returning false lets the EditText still handle the event itself.
        etPublishContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() == R.id.etPublishContent) {

                    v.getParent().requestDisallowInterceptTouchEvent(true);
                    switch (event.getAction() & MotionEvent.ACTION_MASK) {
                        case MotionEvent.ACTION_UP:
                            v.getParent().requestDisallowInterceptTouchEvent(false);
                            break;
                    }
                }


                return false;
            }
        });

        tvPublishCategory.setText(publishContent.getCategory());

        // Initial balance comes from the cached user info, which must be non-null at this point;
        // onUserInfoChange keeps it current afterwards.
        tvSelectValue.setText(RuntimeData.getInstance().getUserInfo().getBalance() + "");

        tvHasReward.setText(Html.fromHtml("已悬赏：" + "<font color='red'>" + publishContent.getRewardCoin() + "</font>"));
        // Editing from a list allows adding to an existing reward, which the button label
        // reflects.
        if (isFromList == 1) {
            tvSubmitReward.setText("设置或增加悬赏");
        } else {
            tvSubmitReward.setText("设置悬赏");
        }


        // **刷新**
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

        // The first load runs with currentPageIndex 1 and isFresh false, so page one fills an
        // empty list.
        loadData();
    }

    /**
     * Five fixed tiers: 20, 30, 50, 100 and 150. Each call appends to rewardList, so it is meant
     * to run once per screen.
     */
    private void fillPriceData() {
        //展示代币列表
        ChargeBean chargeBean=ChargeBean.builder().showPrice("20助币").price(20).build();
        rewardList.add(chargeBean);
        chargeBean=ChargeBean.builder().showPrice("30助币").price(30).build();
        rewardList.add(chargeBean);
        chargeBean=ChargeBean.builder().showPrice("50助币").price(50).build();
        rewardList.add(chargeBean);
        chargeBean=ChargeBean.builder().showPrice("100助币").price(100).build();
        rewardList.add(chargeBean);
        chargeBean=ChargeBean.builder().showPrice("150助币").price(150).build();
        rewardList.add(chargeBean);

        rewardValueTagAdapter=new RewardValueTagAdapter(EditPublishActivity.this,rewardList);
        tflRewardValue.setAdapter(rewardValueTagAdapter);
        //设置最大可选数
        tflRewardValue.setMaxSelectCount(1);



        //默认选中第一项
        rewardValueTagAdapter.setSelectedList(0);
        // Keeps the amount in step with the preselected first tier before any tap, so submitting
        // at once sends 20.
        mCurrentSelectIdAmount = rewardList.get(0).getPrice();

        tflRewardValue.setOnSelectListener(new TabFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                // The loop leaves the last position in the set. An empty set leaves 0, so clearing
                // the selection falls back to the 20 tier.
                int selectPosition = 0;
                for (Integer position : selectPosSet) {
                    selectPosition = position;
                }
                mCurrentSelectIdAmount = rewardList.get(selectPosition).getPrice();
                // Clears the typed amount so the tapped tier is what gets submitted, since a
                // non-empty field would win.
                etCustomValue.setText("");
            }
        });

    }
    @Override
    public void initData() {
        // getExtras must be non-null here; a missing "isFromList" defaults to 0, the
        // just-published path.
        Bundle bundle = getIntent().getExtras();
        publishContent = (PublishContent) bundle.getSerializable("publishContent");
        isFromList = bundle.getInt("isFromList", 0);
    }

    /**
     * 1 means opened from a list; this changes the submit button label and what back does.
     */
    int isFromList = 0;
    /**
     * 1-based page number sent to the server; load-more increments it before the request, and an
     * empty page steps it back.
     */
    private int currentPageIndex = 1;
    public void loadData() {
        // When logged out, no request is made: the list is emptied, the refresh indicator closes
        // and the empty state shows. The page index resets only if the adapter already exists.
        if(!InterceptUtil.LoginIntercept(true)){
            mRefreshLayout.closeHeaderOrFooter();
            dataLists.clear();

            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
                currentPageIndex = 1;
            }

            mLoadingLayout.showEmpty();
            return;
        }
        // Requests help-type content in the edited item's category around the cached location. Ids
        // already on screen go as JSON so the server receives them with the page number.
        HttpModelUtil
                .getInstance()
                .loadNearbySkilled(1,
                        RuntimeData.getInstance().getLocationInfo().getLatitude(),
                        RuntimeData.getInstance().getLocationInfo().getLongitude(),
                        PublishContentTypeEnum.HELP.getCode(),
                        publishContent.getCategory(),
                        "",
                        currentPageIndex,
                        RuntimeData.getInstance().getLocationInfo().getProvince(),
                        RuntimeData.getInstance().getLocationInfo().getCity(),
                        RuntimeData.getInstance().getLocationInfo().getDistrict(),
                        JsonUtil.toJson(hasShowList),
                        1,
                        new ResponseCallBack<List<PublishContent>>() {
                            @Override
                            public void onSuccess(List<PublishContent> newLists) {
                                // Everything that touches views or the list is skipped when the
                                // bound layout reference is null.
                                if (mRefreshLayout != null) {
                                    mRefreshLayout.closeHeaderOrFooter();
                                    if (currentPageIndex == 1) {
                                        //刷新
                                        dataLists.clear();
                                    }
                                    // An empty page beyond the first triggers a toast and steps
                                    // the index back. For example, if page 3 returns nothing, the
                                    // index goes back to 2, and the next load-more asks for page 3
                                    // again.
                                    if (newLists.size() == 0) {
                                        //该页数据量为0 恢复到前一页
                                        if(currentPageIndex>1){
                                            ToastUtil.toastShortMessage(BaseApplication.getContext().getString(R.string.no_more_data));
                                        }

                                        if (currentPageIndex > 1) {
                                            currentPageIndex--;
                                        }
                                    }
                                    // A refresh replaces the list, while load-more appends.
                                    if (isFresh) {
                                        dataLists.clear();
                                        dataLists.addAll(newLists);
                                    } else {
                                        dataLists.addAll(newLists);
                                    }
                                    if (mAdapter != null) {
                                        mAdapter.notifyDataSetChanged();
                                    }
                                }
                                if (mLoadingLayout != null) {
                                    // Empty versus content is decided on the merged list, so an
                                    // empty extra page still shows the earlier items.
                                    if (dataLists.size() == 0) {
                                        mLoadingLayout.showEmpty();
                                    } else {
                                        mLoadingLayout.showContent();
                                    }
                                }

                                // Rebuilt from the whole merged list, so the next request sends
                                // every id now displayed.
                                hasShowList.clear();
                                for (PublishContent feedBackContent : dataLists) {
                                    hasShowList.add(feedBackContent.getId());
                                }
                            }

                            @Override
                            public boolean onFailed(int code, String message) {
                                return super.onFailed(code, message);
                            }

                            @Override
                            public void retry() {
                                HttpModelUtil
                                        .getInstance()
                                        .loadNearbySkilled(1,
                                                RuntimeData.getInstance().getLocationInfo().getLatitude(),
                                                RuntimeData.getInstance().getLocationInfo().getLongitude(),
                                                PublishContentTypeEnum.HELP.getCode(),
                                                publishContent.getCategory(),
                                                "",
                                                currentPageIndex,
                                                RuntimeData.getInstance().getLocationInfo().getProvince(),
                                                RuntimeData.getInstance().getLocationInfo().getCity(),
                                                RuntimeData.getInstance().getLocationInfo().getDistrict(),
                                                JsonUtil.toJson(new ArrayList<Long>()),
                                                1, this);
                            }
                        });
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_edit_publish;
    }

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every @BindView field stays null until this call binds them to the inflated layout.
        ButterKnife.bind(this);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        isFresh = true;
        // Pull-to-refresh goes back to page 1 and replaces the list with it, however many pages
        // were loaded before.
        hasShowList.clear();
        currentPageIndex = 1;
        loadData();
    }
    List<Long> hasShowList=new ArrayList<>();
    boolean isFresh=false;
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isFresh = false;
        // isFresh is false, so the new page is appended; if it comes back empty, onSuccess undoes
        // this increment.
        currentPageIndex++;
        loadData();
    }
}
