/*
 * Shows a paged list of published content for one parent category, with a grid of sub-categories,
 * a banner, and sort and filter tabs. initData reads the category and type from the intent, takes
 * the region from RuntimeData's location and starts the first load. initView fills in the grid,
 * list adapter, refresh listeners and banner. Tab clicks, sub-category picks, pull-to-refresh and
 * load-more all change the shared fields orderBy, category, subCategory, currentPageIndex and
 * isFresh, then call loadData, whose callback passes results to loadSuccess. servicerPublishIds
 * holds the ids already listed and goes out with every request.
 */
package com.quanenia.renmai.ui.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quanenia.renmai.BaseApplication;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.adapter.CategoryAutoMaticPageAdapter;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.bean.Category;
import com.quanenia.renmai.common.bean.PublishContent;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.PublishContentTypeEnum;
import com.quanenia.renmai.common.util.JsonUtil;
import com.quanenia.renmai.common.util.LoadingDialogUtil;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.widget.AutoMaticPageGridView;
import com.quanenia.renmai.common.widget.LoadingLayout;
import com.quanenia.renmai.config.SpConfig;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.sdk.lbs.LocationInfo;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.activity.SearchUserActivity;
import com.quanenia.renmai.ui.activity.interest.InterestDetailActivity;
import com.quanenia.renmai.ui.adapter.AdapterInteRecommend;
import com.quanenia.renmai.util.CategoryUtils;
import com.quanenia.renmai.util.HttpModelUtil;
import com.quanenia.renmai.util.InterceptUtil;
import com.quanenia.renmai.util.PresentBalanceDialog;
import com.quanenia.renmai.util.PublishDialog;
import com.quanenia.renmai.util.SelectSubCategoryDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements both SmartRefreshLayout listeners, so pull-to-refresh and load-more call onRefresh
 * and onLoadMore on this activity; the tab handlers also call onRefresh directly.
 */
public class SubCategoryActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.tvTopTitle)
    TextView tvTopTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.ivBackTop)
    ImageView ivBackTop;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.categoryLayout)
    AutoMaticPageGridView categoryLayout;
    @BindView(R.id.mAppBarLayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.tvFilterSum)
    TextView tvFilterSum;
    @BindView(R.id.tvNearby)
    TextView tvNearby;
    @BindView(R.id.tvCredit)
    TextView tvCredit;
    @BindView(R.id.tvReward)
    TextView tvReward;
    @BindView(R.id.llFilter)
    LinearLayout llFilter;
    @BindView(R.id.tvFilterAll)
    TextView tvFilterAll;
    @BindView(R.id.ivBanner)
    ImageView ivBanner;
    @BindView(R.id.clTips)
    ConstraintLayout clTips;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.clTop)
    ConstraintLayout clTop;
    /**
     * Wraps dataLists; the adapter shows whatever that list holds when notifyDataSetChanged runs.
     */
    private BaseRecyclerAdapter mAdapter;
    /**
     * The same list object is handed to AdapterInteRecommend; loadSuccess clears and appends to it
     * in place, so assigning a new list here would leave the adapter showing the old one.
     */
    private List<PublishContent> dataLists = new ArrayList<>();
    /**
     * One-based page number. onLoadMore raises it before the request; a failure or an empty page
     * lowers it again, never below 1.
     */
    private int currentPageIndex = 1;
    private CategoryAutoMaticPageAdapter categoryAdapter;
    /**
     * Last location passed to loadData; a null location stops the load before any request.
     */
    private LocationInfo locationInfo;
    @Override
    public int onBindLayout() {
        return R.layout.activity_subcategory;
    }

    /**
     * Read from the "category" extra in initData. initView and the filter tab call getName() on it
     * without a null check, so the intent must carry it.
     */
    Category parentCategory;
    /**
     * Sub-categories of the parent from CategoryUtils; when null or empty, initView collapses the
     * app bar instead of showing the grid.
     */
    List<Category> myData;
    /**
     * Starts as the parent's name; in HELP mode the filter dialog replaces it with the chosen
     * category's name, and the sort tabs leave it unchanged.
     */
    String category = "";
    /**
     * Empty means no sub-category filter; the filter dialog sets it and every sort tab clears it
     * back to empty.
     */
    String subCategory = "";
    /**
     * Province, city and district are copied once in initData and reused by every later request
     * and retry.
     */
    String province = "";
    String city = "";
    String district = "";
    /**
     * Holds one of the ORDER_BY_ constants and is sent as the sort parameter of each request.
     */
    int orderBy = ORDER_BY_SUM;//排序方式
    /**
     * Replaced in initData by the intent's "type" int, which Bundle.getInt returns as 0 when the
     * key is absent.
     */
    int type = PublishContentTypeEnum.PROVIDER.getCode();

    public static final int ORDER_BY_SUM = 1;
    public static final int ORDER_BY_DISTANCE = 2;
    public static final int ORDER_BY_CREDIT = 3;
    public static final int ORDER_BY_REWARD = 4;//悬赏最高

    /**
     * Reads myData, parentCategory and type, so initData must have filled them first.
     */
    @Override
    public void initView() {
        // The grid appears only when sub-categories exist; a tap opens CategoryDetailActivity with
        // the parent, the tapped sub-category and the current type.
        if (myData != null && myData.size() > 0) {
            categoryAdapter = new CategoryAutoMaticPageAdapter(this, myData);
            categoryLayout.setAdapter(categoryAdapter);
            categoryLayout.setOnItemClickListener(new AutoMaticPageGridView.OnItemClickCallBack() {
                @Override
                public void OnItemClicked(int position, View view) {
                    Intent intent = new Intent(SubCategoryActivity.this, CategoryDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("category", parentCategory);
                    bundle.putSerializable("subCategory", myData.get(position));
                    bundle.putInt("type", type);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            });
        } else {
            // Setting the height to 0 hides the whole app bar area, grid included, while the list
            // below stays in place.
            ViewGroup.LayoutParams params = mAppBarLayout.getLayoutParams();
            params.height = 0;
            mAppBarLayout.setLayoutParams(params);
        }

        // HELP mode hides the app bar even when sub-categories exist and shows the reward tab. The
        // tips panel appears only if SpConfig still reports it as shown.
        if (type == PublishContentTypeEnum.HELP.getCode()) {
            ViewGroup.LayoutParams params = mAppBarLayout.getLayoutParams();
            params.height = 0;
            mAppBarLayout.setLayoutParams(params);
            tvReward.setVisibility(View.VISIBLE);
            if (SpConfig.getInstance().getShowCloseHelpTips()) {
                clTips.setVisibility(View.VISIBLE);
            }
        }

        if (parentCategory != null) {
            tvTopTitle.setText(parentCategory.getName());
            if (type == PublishContentTypeEnum.HELP.getCode()) {
                // Overwrites the plain title set just above, adding the suffix for HELP mode.
                tvTopTitle.setText(parentCategory.getName() + "求助");
            }
        }



        // The arrow is updated only when the scroll state changes, not on every scrolled pixel;
        // onScrolled adds nothing.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (null != mRecyclerView) {
                    if (mRecyclerView.getChildCount() > 0) {
                        // Takes the adapter position of the first attached child. When it is
                        // greater than 1 (the third row or later at the top) the back-to-top arrow
                        // is shown; otherwise it is hidden.
                        int firstPosition = ((RecyclerView.LayoutParams) mRecyclerView.getChildAt(0).getLayoutParams()).getViewAdapterPosition();//第一个可见的view的位置


                        if (firstPosition > 1) {
                            ivBackTop.setVisibility(View.VISIBLE);
                        } else {
                            ivBackTop.setVisibility(View.GONE);
                        }
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        //RecyclerView
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置适配器
        mAdapter = new AdapterInteRecommend(this, dataLists);
        mRecyclerView.setAdapter(mAdapter);
        // A tap opens the detail screen only when InterceptUtil.LoginIntercept returns true;
        // otherwise nothing happens here.
        mAdapter.setOnItemCLickListener(new BaseRecyclerAdapter.OnItemClickListener<PublishContent>() {
            @Override
            public void onItemClick(int position, PublishContent item) {
                //判断未登录拦截
                if (!InterceptUtil.LoginIntercept(true)) {
                    return;
                }
                MeetUtils.startActivity(InterestDetailActivity.class, "publishContentId", item.getId());

            }
        });
        // 设置刷新控件监听
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // 设置 当加载错误时的需要点击重试的View
        mLoadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingLayout.showLoading();
                loadData(RuntimeData.getInstance().getLocationInfo());
            }
        });

        // Highlights the sum tab so the initial tab state matches the default ORDER_BY_SUM.
        orderStatusChange(tvFilterSum, true);
        // Maps the parent name to a banner index. A name matching no case leaves -1, which matches
        // no case below, so the banner keeps whatever the layout set; for example "IT找人" gives 8
        // and banner_itzhaoren.
        int index = -1;
        switch (parentCategory.getName()) {
            case "单位找人":
                index = 1;
                break;
            case "消费找人":
                index = 2;
                break;
            case "生活找人":
                index = 3;
                break;
            case "商务找人":
                index = 4;
                break;
            case "引流找人":
                index = 5;
                break;
            case "兴趣找人":
                index = 6;
                break;
            case "情感找人":
                index = 7;
                break;
            case "IT找人":
                index = 8;
                break;
            case "部门找人":
                index = 0;
                break;
        }
        // A second switch picks the image from the index, so several names could share one banner
        // by sharing an index.
        switch (index) {
            case 0:
                ivBanner.setImageResource(R.mipmap.banner_hangyezhaoren);
                break;
            case 1:
                ivBanner.setImageResource(R.mipmap.banner_danweizhaoren);
                break;
            case 2:
                ivBanner.setImageResource(R.mipmap.banner_xiaofeizhaoren);
                break;
            case 3:
                ivBanner.setImageResource(R.mipmap.banner_shenghuozhaoren);
                break;
            case 4:
                ivBanner.setImageResource(R.mipmap.banner_shangwuzhaoren);
                break;
            case 5:
                ivBanner.setImageResource(R.mipmap.banner_yinliuzhaoren);
                break;
            case 6:
                ivBanner.setImageResource(R.mipmap.banner_xingquzhaoren);
                // Only for this category: the balance dialog opens for a logged-in user whose
                // balance is zero or less and getHasPresentBalanceActivity() is 0. It is shown on
                // RuntimeData's top activity.
                if(RuntimeData.getInstance().isLogin()&&RuntimeData.getInstance().getUserInfo().getBalance()<=0
                        &&RuntimeData.getInstance().getUserInfo().getHasPresentBalanceActivity()==0){
                    PresentBalanceDialog.createWaitOpenDialog(RuntimeData.getInstance().getTopActivity());
                }
                break;
            case 7:
                ivBanner.setImageResource(R.mipmap.banner_qingganzhaoren);
                break;
            case 8:
                ivBanner.setImageResource(R.mipmap.banner_itzhaoren);
                break;
        }

    }

    /**
     * The switch below dispatches on R.id constants, and a click arrives here only for views whose
     * ids appear in this annotation's list.
     */
    @OnClick({2131296973, 2131296978, 2131297722, 2131296734, 2131296971, 2131296975, 2131297716, 2131297744,
            2131297696, 2131297790, 2131297715})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The search screen receives type under the key "interestCategory", plus the current
            // category and subCategory filters.
            case R.id.etSearch:
                Intent intent1 = new Intent(this, SearchUserActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("interestCategory", type);
                bundle.putString("category", category);
                bundle.putString("subCategory", subCategory);
                intent1.putExtras(bundle);
                startActivity(intent1);
                break;
            case R.id.ivBack:
                finish();
                break;
            // Resetting the AppBarLayout behavior's offset to 0 expands the header again. The list
            // then scrolls to its first row, and the arrow is hidden at once instead of waiting
            // for a scroll-state change.
            case R.id.ivBackTop:
                CoordinatorLayout.LayoutParams mLayoutParams = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
                CoordinatorLayout.Behavior behavior = mLayoutParams.getBehavior();
                if (behavior instanceof AppBarLayout.Behavior) {
                    AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                    int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                    if (topAndBottomOffset != 0) {
                        appBarLayoutBehavior.setTopAndBottomOffset(0);
                    }
                }
                mRecyclerView.scrollToPosition(0);
                ivBackTop.setVisibility(View.GONE);
                break;
            // Each sort tab lights only itself, sets orderBy, clears subCategory and reloads from
            // page 1 through onRefresh; category is kept, so a HELP category picked earlier still
            // applies.
            case R.id.tvFilterSum:
                orderStatusChange(tvFilterSum, true);
                orderStatusChange(tvNearby, false);
                orderStatusChange(tvCredit, false);
                orderStatusChange(tvReward, false);
                orderStatusChange(tvFilterAll, false);
                orderBy = ORDER_BY_SUM;
                subCategory = "";
                onRefresh(mRefreshLayout);
                break;
            case R.id.tvNearby:
                orderStatusChange(tvFilterSum, false);
                orderStatusChange(tvNearby, true);
                orderStatusChange(tvCredit, false);
                orderStatusChange(tvReward, false);
                orderStatusChange(tvFilterAll, false);
                orderBy = ORDER_BY_DISTANCE;
                subCategory = "";
                onRefresh(mRefreshLayout);
                break;
            case R.id.tvCredit:
                orderStatusChange(tvFilterSum, false);
                orderStatusChange(tvNearby, false);
                orderStatusChange(tvCredit, true);
                orderStatusChange(tvReward, false);
                orderStatusChange(tvFilterAll, false);
                orderBy = ORDER_BY_CREDIT;
                subCategory = "";
                onRefresh(mRefreshLayout);
                break;
            case R.id.tvReward:
                orderStatusChange(tvFilterSum, false);
                orderStatusChange(tvNearby, false);
                orderStatusChange(tvCredit, false);
                orderStatusChange(tvReward, true);
                orderStatusChange(tvFilterAll, false);
                orderBy = ORDER_BY_REWARD;
                subCategory = "";
                onRefresh(mRefreshLayout);
                break;
            // For "单位找人" the tab only shows a toast and returns, leaving highlights and filters
            // unchanged. Otherwise orderBy is kept and only the category filter changes when a
            // pick is made.
            case R.id.tvFilterAll:
                if(parentCategory.getName().equals("单位找人")){
                    ToastUtil.toastLongMessage("请直接搜索单位名称！");
                    return;
                }
                orderStatusChange(tvFilterSum, false);
                orderStatusChange(tvNearby, false);
                orderStatusChange(tvCredit, false);
                orderStatusChange(tvReward, false);
                orderStatusChange(tvFilterAll, true);

                // HELP mode offers the home category list and replaces category and the title;
                // other types pick a sub-category under the parent and replace subCategory.
                if (type == PublishContentTypeEnum.HELP.getCode()) {
                    SelectSubCategoryDialog.createHomeCategoryDialog(this, new SelectSubCategoryDialog.OnSelectCategoryListener() {
                        @Override
                        public void onCategorySelect(Category uSubCategory) {
                            category = uSubCategory.name;
                            // onRefresh resets the page to 1 and clears the id list, so the new
                            // filter starts a fresh listing.
                            onRefresh(mRefreshLayout);
                            tvTopTitle.setText(category);
                        }
                    });
                } else {
                    SelectSubCategoryDialog.createDialog(this, parentCategory, new SelectSubCategoryDialog.OnSelectCategoryListener() {
                        @Override
                        public void onCategorySelect(Category uSubCategory) {
                            subCategory = uSubCategory.name;
                            onRefresh(mRefreshLayout);
                        }
                    });
                }
                break;
            // Needs a logged-in user; the select dialog receives this activity and the value 2.
            case R.id.tvGoPublish:
                if (!InterceptUtil.LoginIntercept(true)) {
                    return;
                }
                PublishDialog.createSelectPublishContent(this,2);
                break;
            // Hides the tips and records the close in SpConfig, which initView checks through
            // getShowCloseHelpTips before showing them again.
            case R.id.ivClose:
                clTips.setVisibility(View.GONE);
                SpConfig.getInstance().setHasCloseHelpTips();
                break;
        }
    }

    /**
     * Styles a tab as on (primary_yellow text, select arrow) or off (#666666 text, unselect
     * arrow). setBounds is required because setCompoundDrawables uses the drawable's own bounds,
     * and a drawable with empty bounds draws nothing.
     */
    private void orderStatusChange(TextView textView, boolean isOn) {
        if (isOn) {
            textView.setTextColor(getResources().getColor(R.color.primary_yellow));
            Drawable icon = getResources().getDrawable(R.mipmap.icon_xiala_select);
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            textView.setCompoundDrawables(null, null, icon, null);
        } else {
            textView.setTextColor(Color.parseColor("#666666"));
            Drawable icon = getResources().getDrawable(R.mipmap.icon_xiala_unselect);
            icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
            textView.setCompoundDrawables(null, null, icon, null);
        }
    }

    /**
     * getExtras(), the category and RuntimeData's location are all dereferenced directly, so each
     * must be non-null before this runs.
     */
    @Override
    public void initData() {
        parentCategory = (Category) getIntent().getExtras().getSerializable("category");
        myData = CategoryUtils.getSubCategoryList(parentCategory.getName());
        type = getIntent().getExtras().getInt("type");
        province = RuntimeData.getInstance().getLocationInfo().getProvince();
        city = RuntimeData.getInstance().getLocationInfo().getCity();
        district = RuntimeData.getInstance().getLocationInfo().getDistrict();
        category = parentCategory.getName();
        // The first load goes out with page 1 and isFresh false; loadSuccess still clears the list
        // because the page is 1.
        loadData(RuntimeData.getInstance().getLocationInfo());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Shows a loading dialog and marks the load as fresh. Clearing the ids means the request
     * excludes nothing, and the page goes back to 1.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        LoadingDialogUtil.create(this, "正在加载");
        isFresh = true;
        servicerPublishIds.clear();
        currentPageIndex = 1;
        loadData(RuntimeData.getInstance().getLocationInfo());
    }

    /**
     * Results are appended. For example, with 2 pages loaded this asks for page 3, and a failure
     * or empty reply brings the index back to 2.
     */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isFresh = false;
        currentPageIndex++;
        loadData(RuntimeData.getInstance().getLocationInfo());
    }

    /**
     * True from a refresh until the next load-more; when true, loadSuccess replaces the list
     * instead of appending to it.
     */
    boolean isFresh = false;
    /**
     * Ids of every item in dataLists, rebuilt after each successful load and sent as JSON with
     * every request.
     */
    List<Long> servicerPublishIds = new ArrayList<>();

    /**
     * Stores the location and returns before any request if it is null. Otherwise it sends the
     * current filters, page and ids, and routes the reply to loadSuccess or rolls back on failure.
     */
    public void loadData(LocationInfo locationInfo) {
        this.locationInfo = locationInfo;
        if (this.locationInfo == null) {
            return;
        }
        Double minLatitude = null;
        Double minLongitude = null;
        minLatitude = this.locationInfo.getLatitude();
        minLongitude = this.locationInfo.getLongitude();
        // The retry callback reuses the coordinates and the page captured here. It re-reads type,
        // category, subCategory, region, ids and orderBy at the moment it runs, so a filter change
        // made before the retry applies to that retry.
        Double finalMinLatitude = minLatitude;
        Double finalMinLongitude = minLongitude;
        final int page = currentPageIndex;
        // The request uses the current values of all shared filter fields, so any change to them
        // must come before this call.
        HttpModelUtil.getInstance().loadNearbySkilled(0,minLatitude, minLongitude, type, category, subCategory,
                currentPageIndex, province, city, district, JsonUtil.toJson(servicerPublishIds), orderBy, new ResponseCallBack<List<PublishContent>>() {
                    @Override
                    public void onSuccess(List<PublishContent> object) {
                        LoadingDialogUtil.dismiss();
                        loadSuccess(object);
                    }

                    @Override
                    public boolean onFailed(int code, String msg) {
                        LoadingDialogUtil.dismiss();
                        if (mRefreshLayout != null) {
                            mRefreshLayout.closeHeaderOrFooter();
                        }
                        if (!isFresh && currentPageIndex > 1) {
                            currentPageIndex--;
                        }
                        return super.onFailed(code, msg);
                    }

                    @Override
                    public void retry() {
                        currentPageIndex = page;
                        HttpModelUtil.getInstance().loadNearbySkilled(0,finalMinLatitude, finalMinLongitude, type, category, subCategory,
                                currentPageIndex, province, city, district, JsonUtil.toJson(servicerPublishIds), orderBy, this);
                    }
                });
    }

    /**
     * Runs on success: stops the animation, merges the page into dataLists, rebuilds the id list,
     * refreshes the adapter and then picks the empty or content state.
     */
    private void loadSuccess(List<PublishContent> object) {
        if (mRefreshLayout != null) {
            mRefreshLayout.closeHeaderOrFooter();
            // Page 1 always starts from an empty list; this covers the first load, where isFresh
            // is still false.
            if (currentPageIndex == 1) {
                dataLists.clear();
            }
            // An empty page beyond the first shows the no-more-data toast and steps the index
            // back. For example, an empty page 4 leaves the index at 3, so the next load-more asks
            // for page 4 again.
            if (object.size() == 0) {
                if (currentPageIndex > 1) {
                    ToastUtil.toastShortMessage(BaseApplication.getContext().getString(R.string.no_more_data));
                }
                if (currentPageIndex > 1) {
                    currentPageIndex--;
                }
            }

            // A fresh load replaces the list with this page; otherwise the page is appended after
            // the items already shown.
            if (isFresh) {
                dataLists.clear();
                dataLists.addAll(object);
            } else {
                dataLists.addAll(object);
            }
            // Rebuilt from the whole list, not just this page, so the next request carries the id
            // of every item now displayed.
            servicerPublishIds.clear();
            for (PublishContent publishContent : dataLists) {
                servicerPublishIds.add(publishContent.getId());
            }

            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
        // Chooses between the empty and content states by the total list size, so an empty later
        // page still shows content.
        if (mLoadingLayout != null) {
            if (dataLists.size() == 0) {
                mLoadingLayout.showEmpty();
            } else {
                mLoadingLayout.showContent();
            }
        }
    }
}
