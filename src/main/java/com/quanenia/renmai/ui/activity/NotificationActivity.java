/*
 * Shows a paged list of system alerts for one alert type and marks them as read. initData reads
 * the "type" intent extra, picks the matching cached event from RuntimeData and asks the presenter
 * for page 1. Pull-to-refresh resets to page 1 and load-more asks for the next page. The
 * presenter's success and failure callbacks merge each page into dataList, which the adapter
 * shares, and move currentPageIndex back after an empty or failed load. Once a non-empty list is
 * shown, readAll is requested; readAllSuccess marks every item read and sends the event with a
 * zero unread count over RxBus.
 */
package com.quanenia.renmai.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quanenia.renmai.BaseApplication;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.bean.SystemAlert;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.SystemAlertTypeEnum;
import com.quanenia.renmai.common.event.SystemAlertEvent;
import com.quanenia.renmai.common.rxbus2.RxBus;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.widget.LoadingLayout;
import com.quanenia.renmai.contract.ActivityNotificationContract;
import com.quanenia.renmai.presenter.ActivityNotificationPresenter;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.adapter.AdapterNotification;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于显示通知列表
 */
public class NotificationActivity extends BaseActivity<ActivityNotificationPresenter>
        implements ActivityNotificationContract.View, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Built over dataList itself, so changing that list and calling notifyDataSetChanged is enough
     * to redraw.
     */
    private BaseRecyclerAdapter mAdapter;
    @BindView(R.id.loading_layout)
    LoadingLayout mLoadingLayout;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.right_btn)
    TextView rightBtn;
    /**
     * This same instance is handed to the adapter, so it must be changed in place and never
     * replaced.
     */
    private List<SystemAlert> dataList = new ArrayList<>();

    /**
     * Stays UNKNOWN when the intent carries no type or type 0.
     */
    SystemAlertTypeEnum type = SystemAlertTypeEnum.UNKNOWN;
    /**
     * The 1-based number of the last requested page; the callbacks move it back when a load-more
     * yields nothing or fails.
     */
    int currentPageIndex = 1;
    /**
     * The cached event whose unread count is reset after a mark-all-read; it stays null unless one
     * of the switch cases or loadNotificationEventSuccess sets it.
     */
    private SystemAlertEvent systemAlertEvent;

    @Override
    public int onBindLayout() {
        return R.layout.activity_notification_notify;
    }

    /**
     * The binding class routes both ids here with the clicked view, so the id decides the action.
     */
    @OnClick({R.id.iv_back, R.id.right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.right_btn:
                ToastUtil.toastShortMessage("全部已读");
                // The list is only marked read locally once the presenter calls readAllSuccess.
                mPresenter.readAll();
                break;
        }
    }

    @Override
    public void initView() {
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setText("全部已读");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AdapterNotification(this, dataList);
        mRecyclerView.setAdapter(mAdapter);
        // Tapping an alert opens the profile of the user id the alert carries.
        mAdapter.setOnItemCLickListener(new BaseRecyclerAdapter.OnItemClickListener<SystemAlert>() {
            @Override
            public void onItemClick(int position, SystemAlert data) {
                MeetUtils.startActivity(PersonalDetailActivity.class, "userId", data.getUserId());
            }
        });
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        mLoadingLayout.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retry reruns initData, which requests currentPageIndex; after a failed first
                // load that is still 1.
                mLoadingLayout.showLoading();
                initData();
            }
        });
    }


    @Override
    public void initData() {
        // A default of 0 means no specific type: the generic title is kept and type stays as it
        // was.
        int typeCode = getIntent().getIntExtra("type", 0);
        tvTopTitle.setText(getResources().getString(R.string.notification_title));
        if (typeCode!=0) {
            type = SystemAlertTypeEnum.getByType(typeCode);
            tvTopTitle.setText(type.getTypeDesc());
        }
        // 直接从跟里面赛选出来
        switch (type) {
            // Only these three types pick up a cached event; any other type, including UNKNOWN,
            // leaves systemAlertEvent unchanged.
            case ONLINE_ALERT:
                systemAlertEvent = RuntimeData.getInstance().getSystemAlertEventOnline();
                break;
            case LOOK_ME:
                systemAlertEvent = RuntimeData.getInstance().getSystemAlertEventLookMe();
                break;
            case ATTENTION_ME:
                systemAlertEvent = RuntimeData.getInstance().getSystemAlertEventAttentionMe();
                break;
        }
        mPresenter.loadNotificationList(type, currentPageIndex);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number goes up before the request; the callbacks undo this if the page is empty
        // or the load fails.
        currentPageIndex++;
        mPresenter.loadNotificationList(type, currentPageIndex);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentPageIndex = 1;
        mPresenter.loadNotificationList(type, currentPageIndex);
    }

    @Override
    public void loadNotificationSuccess(List<SystemAlert> pageList) {
        // Pages are taken to hold at most 20 items. A full page of 20 keeps load-more on, so a
        // later empty page ends in the no-more-data toast.
        if (pageList.size() < 20) { // 无更多数据
            mRefreshLayout.setEnableLoadMore(false);
        } else {
            mRefreshLayout.setEnableLoadMore(true);
        }
        // Stops whichever refresh or load-more animation is running.
        mRefreshLayout.closeHeaderOrFooter();
        if (currentPageIndex == 1) { // 第一页,则清空,全量替换
            dataList.clear();
        }
        if (pageList.size() == 0) {
            if (currentPageIndex > 1) { // 只有上拉刷新的时候才提示
                ToastUtil.toastShortMessage(BaseApplication.getContext().getString(R.string.no_more_data));
            }
            // For example, if page 3 comes back empty the index drops to 2, so the next load-more
            // asks for page 3 again.
            if (currentPageIndex > 1) {
                currentPageIndex = currentPageIndex - 1;
            }
        }
        // Adding an empty page changes nothing, so the empty case needs no early return.
        dataList.addAll(pageList);
        mAdapter.notifyDataSetChanged();
        // The empty view appears only when nothing at all is loaded; an empty later page keeps the
        // existing items on screen.
        if (dataList.size() == 0) {
            mLoadingLayout.showEmpty();
        }else{
            mLoadingLayout.showContent();
            mPresenter.readAll(); // 铺完需要调用一次全部已读
        }
    }

    @Override
    public void loadNotificationEventSuccess(SystemAlertEvent event) {
        // Stored even when null, which replaces the cached event picked in initData.
        systemAlertEvent = event;
        if (systemAlertEvent != null) {
            RxBus.get().send(systemAlertEvent); // 重新发送忽悠,保证数据正确
        }
    }

    @Override
    public void loadNotificationFailed(int errorCode, String message) {
        // The error view replaces the list only when nothing is shown yet; otherwise the items
        // stay and only the toast appears.
        if (dataList.size() == 0) {
            mLoadingLayout.showError();
        }
        ToastUtil.toastShortMessage(message);
        mRefreshLayout.closeHeaderOrFooter();
        // Undoes the increment from onLoadMore so the next attempt asks for the same page; page 1
        // is never moved below 1.
        if (currentPageIndex > 1) {
            currentPageIndex = currentPageIndex - 1;
        }
    }

    @Override
    public void readAllSuccess(String message) {
        // Marks the local copies read so the adapter shows them as read without reloading.
        for (SystemAlert alert : dataList) {
            alert.setHasRead(1);
        }
        mAdapter.notifyDataSetChanged();
        if (systemAlertEvent != null) {  // 重新设置未读消息
            systemAlertEvent.setUnreadCount(0);
            RxBus.get().send(systemAlertEvent);
        }
    }


}
