/*
 * Shows a paged, pull-to-refresh list of published content for one category and sub-category,
 * requested from the server around the location stored in RuntimeData. initData reads the
 * categories and type from the launching intent, reads province, city and district once, then
 * makes the first loadData call. The sort tabs, the sub-category dialog and pull-down all reload
 * through onRefresh, which resets to page 1, while pull-up goes through onLoadMore. Each request
 * also sends, as JSON, the ids of the rows already listed, and loadSuccess rebuilds that id list
 * from dataLists after every page. currentPageIndex, isFresh and orderBy are shared between the
 * request and its callback, so they must be set before loadData runs.
 */
package com.quanenia.renmai.ui.activity.mine;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.quanenia.renmai.common.bean.Category;
import com.quanenia.renmai.common.bean.PublishContent;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.PublishContentTypeEnum;
import com.quanenia.renmai.common.util.JsonUtil;
import com.quanenia.renmai.common.util.LoadingDialogUtil;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.widget.LoadingLayout;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.sdk.lbs.LocationInfo;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.activity.SearchUserActivity;
import com.quanenia.renmai.ui.activity.interest.InterestDetailActivity;
import com.quanenia.renmai.ui.adapter.AdapterInteRecommend;
import com.quanenia.renmai.util.HttpModelUtil;
import com.quanenia.renmai.util.InterceptUtil;
import com.quanenia.renmai.util.SelectSubCategoryDialog;

import java.util.ArrayList;
import java.util.List;

public class CategoryDetailActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Sort codes sent to the server as orderBy; each of the first three filter tabs selects the
     * matching code.
     */
    public static final int ORDER_BY_SUM = 1;
    public static final int ORDER_BY_DISTANCE = 2;
    public static final int ORDER_BY_CREDIT = 3;

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTopTitle)
    TextView tvTopTitle;
    @BindView(R.id.clTop)
    ConstraintLayout clTop;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvFilterSum)
    TextView tvFilterSum;
    @BindView(R.id.tvNearby)
    TextView tvNearby;
    @BindView(R.id.tvCredit)
    TextView tvCredit;
    @BindView(R.id.tvFilterAll)
    TextView tvFilterAll;
    @BindView(R.id.llFilter)
    LinearLayout llFilter;
    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.ivBackTop)
    ImageView ivBackTop;

    /**
     * Rows shown in the list; loadSuccess clears and refills this same list, and initView hands it
     * to the adapter.
     */
    private List<PublishContent> dataLists = new ArrayList<>();

    /**
     * The 1-based page to request. onLoadMore raises it before the request, and the failure and
     * empty-result paths lower it again, so it ends up naming the last page that held data.
     */
    private int currentPageIndex = 1;

    private BaseRecyclerAdapter mAdapter;
    private LocationInfo locationInfo;
    //定位
    String province = "";
    String city = "";
    String district = "";
    //排序
    int orderBy = ORDER_BY_SUM;
    /**
     * Defaults to the provider code, but initData overwrites it from the 'type' extra, and
     * Bundle.getInt yields 0 when that extra is missing.
     */
    int type = PublishContentTypeEnum.PROVIDER.getCode();

    Category parentCategory;
    Category subCategory;

    /**
     * True while the pending request came from onRefresh. loadSuccess then replaces dataLists
     * instead of appending to it, and onFailed leaves the page index alone.
     */
    boolean isFresh = false;
    /**
     * Holds the ids of every row in dataLists and is sent as a JSON array with each request;
     * onRefresh empties it, so page 1 goes out with an empty list.
     */
    List<Long> servicerPublishIds = new ArrayList<>();


    @Override
    public int onBindLayout() {
        return R.layout.activity_category_detail;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires onViewClicked through the
        // CategoryDetailActivity_ViewBinding class.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // With no sub-category, the title keeps its layout text.
        if (subCategory != null) {
            tvTopTitle.setText(subCategory.getName());
        }
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Returns early when a scroll state change arrives with no attached children,
                // where getChildAt(0) would be null.
                if (mRecyclerView == null || mRecyclerView.getChildCount() <= 0) {
                    return;
                }
                // Adapter position of the first attached child. The back-to-top button shows once
                // this is past 1: position 2 shows it, position 1 hides it. The check runs only on
                // scroll state changes, not on every scrolled pixel.
                int position = ((RecyclerView.LayoutParams) mRecyclerView.getChildAt(0).getLayoutParams()).getViewAdapterPosition();
                if (position > 1) {
                    ivBackTop.setVisibility(View.VISIBLE);
                } else {
                    ivBackTop.setVisibility(View.GONE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AdapterInteRecommend(this, dataLists);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemCLickListener(new BaseRecyclerAdapter.OnItemClickListener<PublishContent>() {
            @Override
            public void onItemClick(int position, PublishContent gson) {
                // The detail screen opens only if the login check passes; otherwise the click is
                // dropped.
                if (!InterceptUtil.LoginIntercept(true)) {
                    return;
                }
                // The detail screen gets only the item's id, under 'publishContentId'.
                MeetUtils.startActivity(InterestDetailActivity.class, "publishContentId", gson.getId().longValue());
            }
        });

        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mLoadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads with the current page index and sort, without resetting to page 1.
                mLoadingLayout.showLoading();
                loadData(RuntimeData.getInstance().getLocationInfo());
            }
        });

        // Highlights the sum tab to match the default ORDER_BY_SUM; the other tabs keep their
        // layout styling.
        orderStatusChange(tvFilterSum, true);
    }

    @Override
    public void initData() {
        // getExtras() returns null when the activity was started without extras, so a bundle is
        // required here. A missing category is replaced by an empty-named one, so its name can
        // always be read.
        parentCategory = (Category) getIntent().getExtras().getSerializable("category");
        if (parentCategory == null) {
            parentCategory = Category.builder().name("").build();
        }
        // Unlike the category, subCategory is taken as it is, with no default.
        subCategory = (Category) getIntent().getExtras().getSerializable("subCategory");
        type = getIntent().getExtras().getInt("type");
        // Province, city and district are read once and reused on every later request. Latitude
        // and longitude are read fresh from RuntimeData on each loadData call.
        province = RuntimeData.getInstance().getLocationInfo().getProvince();
        city = RuntimeData.getInstance().getLocationInfo().getCity();
        district = RuntimeData.getInstance().getLocationInfo().getDistrict();
        loadData(RuntimeData.getInstance().getLocationInfo());
    }

    /**
     * One handler for all seven clickable views; the binding class forwards each debounced click
     * here.
     */
    @OnClick({R.id.etSearch, R.id.ivBack, R.id.tvFilterSum, R.id.tvNearby, R.id.tvCredit, R.id.tvFilterAll, R.id.ivBackTop})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.etSearch:
                // Search opens SearchUserActivity with the type and both category names as extras.
                Intent intent = new Intent(CategoryDetailActivity.this, SearchUserActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("interestCategory", this.type);
                bundle.putString("category", parentCategory.getName());
                bundle.putString("subCategory", subCategory.getName());
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.tvFilterSum:
                // Each sort tab highlights itself, dims the other three, stores its sort code and
                // reloads from page 1 through onRefresh.
                orderStatusChange(tvFilterSum, true);
                orderStatusChange(tvNearby, false);
                orderStatusChange(tvCredit, false);
                orderStatusChange(tvFilterAll, false);
                orderBy = ORDER_BY_SUM;
                onRefresh(mRefreshLayout);
                break;
            case R.id.tvNearby:
                orderStatusChange(tvFilterSum, false);
                orderStatusChange(tvNearby, true);
                orderStatusChange(tvCredit, false);
                orderStatusChange(tvFilterAll, false);
                orderBy = ORDER_BY_DISTANCE;
                onRefresh(mRefreshLayout);
                break;
            case R.id.tvCredit:
                orderStatusChange(tvFilterSum, false);
                orderStatusChange(tvNearby, false);
                orderStatusChange(tvCredit, true);
                orderStatusChange(tvFilterAll, false);
                orderBy = ORDER_BY_CREDIT;
                onRefresh(mRefreshLayout);
                break;
            // The all tab changes only the highlight and opens the sub-category picker. orderBy
            // stays as it was, and the list reloads only after a sub-category is chosen.
            case R.id.tvFilterAll:
                orderStatusChange(tvFilterSum, false);
                orderStatusChange(tvNearby, false);
                orderStatusChange(tvCredit, false);
                orderStatusChange(tvFilterAll, true);
                SelectSubCategoryDialog.createDialog(CategoryDetailActivity.this, parentCategory, new SelectSubCategoryDialog.OnSelectCategoryListener() {
                    @Override
                    public void onCategorySelect(Category category) {
                        // The chosen sub-category replaces the current one before the refresh, so
                        // the new request uses its name.
                        CategoryDetailActivity.this.subCategory = category;
                        tvTopTitle.setText(category.getName());
                        onRefresh(mRefreshLayout);
                    }
                });
                break;
            case R.id.ivBackTop:
                // Hides the button directly instead of waiting for the scroll listener to do it.
                mRecyclerView.scrollToPosition(0);
                ivBackTop.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Styles a filter tab as selected (primary yellow text, select arrow) or unselected (grey
     * text, unselect arrow). setBounds with the minimum size is needed because
     * setCompoundDrawables, unlike the intrinsic-bounds variant, uses the drawable's bounds as
     * they are.
     */
    private void orderStatusChange(TextView textView, boolean status) {
        if (status) {
            textView.setTextColor(getResources().getColor(R.color.primary_yellow));
            Drawable drawableRight = getResources().getDrawable(R.mipmap.icon_xiala_select);
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawableRight, null);
        } else {
            textView.setTextColor(Color.parseColor("#666666"));
            Drawable drawableRight = getResources().getDrawable(R.mipmap.icon_xiala_unselect);
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            textView.setCompoundDrawables(null, null, drawableRight, null);
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Opens the loading dialog, which onSuccess and onFailed dismiss.
        LoadingDialogUtil.create(this, "正在加载");
        isFresh = true;
        // Clears the ids and resets to page 1 before the request, so page 1 is sent with an empty
        // id list.
        servicerPublishIds.clear();
        currentPageIndex = 1;
        loadData(RuntimeData.getInstance().getLocationInfo());
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        isFresh = false;
        // Raises the page before the request; onFailed and an empty result lower it again.
        currentPageIndex++;
        loadData(RuntimeData.getInstance().getLocationInfo());
    }

    /**
     * 加载数据
     *
     * @param locationInfo 定位信息
     */
    public void loadData(LocationInfo locationInfo) {
        // When no location is available, no request is made.
        this.locationInfo = locationInfo;
        if (this.locationInfo == null) {
            return;
        }
        // The coordinates are captured once, so retry() resends this same position. Page, sort,
        // type, names and ids are read again from the fields when the retry runs.
        Double longitude = this.locationInfo.getLongitude();
        Double latitude = this.locationInfo.getLatitude();
        HttpModelUtil.getInstance().loadNearbySkilled(0, latitude, longitude, type, parentCategory.name, subCategory.name, currentPageIndex, province, city, district, JsonUtil.toJson(servicerPublishIds), orderBy, new ResponseCallBack<List<PublishContent>>() {
            @Override
            public void onSuccess(List<PublishContent> data) {
                LoadingDialogUtil.dismiss();
                loadSuccess(data);
            }

            @Override
            public boolean onFailed(int code, String message) {
                LoadingDialogUtil.dismiss();
                // true: the token is refreshed and retry() asks for this same page again
                if (super.onFailed(code, message)) {
                    return true;
                }
                // A failed load-more is undone: a failed request for page 3 sets the index back to
                // 2, so the next pull-up asks for page 3 again. A failed refresh stays on page 1.
                if (!isFresh && currentPageIndex > 1) {
                    currentPageIndex -= 1;
                }
                if (mRefreshLayout != null) {
                    // Stops whichever header or footer animation is running.
                    mRefreshLayout.closeHeaderOrFooter();
                }
                return false;
            }

            @Override
            public void retry() {
                // Passing this reuses the same callback, so a retried request gets the same
                // success, failure and retry handling.
                HttpModelUtil.getInstance().loadNearbySkilled(0, latitude, longitude, type, parentCategory.name, subCategory.name, currentPageIndex, province, city, district, JsonUtil.toJson(servicerPublishIds), orderBy, this);
            }
        });
    }

    private void loadSuccess(List<PublishContent> data) {
        if (mRefreshLayout != null) {
            mRefreshLayout.closeHeaderOrFooter();
            // Page 1 always starts from an empty list, whether it came from a refresh, a retry or
            // the first load.
            if (currentPageIndex == 1) {
                dataLists.clear();
            }
            // An empty page past the first shows the no-more-data toast and steps the index back,
            // so an empty page 4 leaves currentPageIndex at 3. An empty page 1 just leaves the
            // list empty.
            if (data.size() == 0) {
                if (currentPageIndex > 1) {
                    ToastUtil.toastShortMessage(BaseApplication.getContext().getString(R.string.no_more_data));
                }
                if (currentPageIndex > 1) {
                    currentPageIndex -= 1;
                }
            }
            // A refresh replaces the rows with this page; a load-more appends it.
            if (isFresh) {
                dataLists.clear();
                dataLists.addAll(data);
            } else {
                dataLists.addAll(data);
            }
            // Rebuilt from every row now shown, so the next request carries all of them: after
            // pages of 10 and 8 rows it holds 18 ids.
            servicerPublishIds.clear();
            for (PublishContent publishContent : dataLists) {
                servicerPublishIds.add(publishContent.getId());
            }
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
        // Runs even when the refresh layout is gone. An empty dataLists shows the empty state;
        // otherwise the content is shown.
        if (mLoadingLayout != null) {
            if (dataLists.size() == 0) {
                mLoadingLayout.showEmpty();
            } else {
                mLoadingLayout.showContent();
            }
        }
    }
}
