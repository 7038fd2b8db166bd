/*
 * Lists the signed-in user's own help posts page by page, and opens an edit screen when one is
 * tapped unless it is under review. Loading starts from initData, onResume while on page 1,
 * refresh, load-more, retry, and events for publish success, role change and login status change.
 * All of these go through loadData. loadData shows an empty state when the login check fails;
 * otherwise it asks the presenter for page currentPageIndex. Results come back through
 * loadPublishContentSuccess, which hands off to loadDataSuccess, or through loadDataFailure. Both
 * update currentPageIndex, the loading layout and whether load-more is on.
 */
package com.quanenia.renmai.ui.fragment.publish;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.quanenia.renmai.BaseApplication;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseFragment;
import com.quanenia.renmai.common.bean.PublishContent;
import com.quanenia.renmai.common.constant.Constants;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.GenderEnum;
import com.quanenia.renmai.common.enums.PublishCategoryEnum;
import com.quanenia.renmai.common.enums.PublishContentStatusEnum;
import com.quanenia.renmai.common.enums.PublishContentTypeEnum;
import com.quanenia.renmai.common.enums.ResponseExceptionEnum;
import com.quanenia.renmai.common.event.CurrentRoleChangeEvent;
import com.quanenia.renmai.common.event.PublishSuccessEvent;
import com.quanenia.renmai.common.event.UserLoginStatusChangeEvent;
import com.quanenia.renmai.common.rxbus2.Subscribe;
import com.quanenia.renmai.common.rxbus2.ThreadMode;
import com.quanenia.renmai.common.util.CommonDialogUtil;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.widget.LoadingLayout;
import com.quanenia.renmai.contract.FragmentPublishContract;
import com.quanenia.renmai.presenter.FragmentPublishPresenter;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.activity.EditPublishActivity;
import com.quanenia.renmai.ui.activity.publish.PublishHelpActivity;
import com.quanenia.renmai.ui.activity.publish.PublishProviderActivity;
import com.quanenia.renmai.ui.adapter.AdapterPublishHelp;
import com.quanenia.renmai.util.InterceptUtil;

import java.util.ArrayList;
import java.util.List;

public class FragmentPublicshHelpCategory extends BaseFragment<FragmentPublishPresenter> implements OnRefreshListener, OnLoadMoreListener, FragmentPublishContract.View {
  @BindView(R.id.rl_recycler)
  RecyclerView mRecyclerView;

  @BindView(R.id.loading_layout)
  LoadingLayout mLoadingLayout;
  @BindView(R.id.srl_refresh)
  SmartRefreshLayout mRefreshLayout;
  /**
   * The adapter holds this same list, so it is changed in place and then notified.
   */
  private List<PublishContent> listPublish = new ArrayList<>();
  /**
   * Replaced in initData by the value decoded from the "publishCategory" argument.
   */
  private PublishCategoryEnum category = PublishCategoryEnum.PUBLISH;
  private BaseRecyclerAdapter mAdapter;
  /**
   * Starts at 1, is raised before a load-more request, and steps back when a later page is empty
   * or fails.
   */
  private int currentPageIndex = 1;

  public static FragmentPublicshHelpCategory newInstance(int publishCategory) {
    FragmentPublicshHelpCategory fragmentPublicshCategory = new FragmentPublicshHelpCategory();
    Bundle bundle = new Bundle();
    bundle.putInt("publishCategory", publishCategory);
    fragmentPublicshCategory.setArguments(bundle);
    return fragmentPublicshCategory;
  }

  @Override
  public void initData() {
    category = PublishCategoryEnum.getByCode(getArguments().getInt("publishCategory"));
    loadData();
  }

  @Override
  public void initView() {
    mRootView.setTag(getArguments().getInt("viewTag"));
    initAdapter();
    mRefreshLayout.setOnRefreshListener(this);
    mRefreshLayout.setOnLoadMoreListener(this);
    mLoadingLayout.setOnRetryClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        mLoadingLayout.showLoading();
        loadData();
      }
    });
  }

  /**
   * A new post resets to page 1, so loadDataSuccess clears the list and reloads it from the start.
   */
  @Subscribe(code = Constants.PUBLISH_SUCCESS_MESSAGE_RESULT, threadMode = ThreadMode.MAIN)
  public void publishSuccessResult(PublishSuccessEvent publishSuccessEvent) {
    currentPageIndex = 1;
    loadData();
    publishSuccessEvent.getPublishContent();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void userRoleChange(CurrentRoleChangeEvent currentRoleChangeEvent) {
    currentPageIndex = 1;
    loadData();
  }

  private void initAdapter() {
    mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    mAdapter = new AdapterPublishHelp(getContext(), listPublish);
    mRecyclerView.setAdapter(mAdapter);
    mAdapter.setOnItemCLickListener(new BaseRecyclerAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(int position, Object object) {
        // Items whose status equals the AUDITING code only get a toast; any other status opens the
        // editor with the item and isFromList set to 1.
        if (listPublish.get(position).getStatus() == PublishContentStatusEnum.AUDITING.getCode()){
          ToastUtil.toastLongMessage("审核中，不能提供更多操作！");
        }else {
          Intent intent = new Intent(getActivity(), EditPublishActivity.class);
          Bundle bundle = new Bundle();
          bundle.putSerializable("publishContent", listPublish.get(position));
          bundle.putInt("isFromList", 1);
          intent.putExtras(bundle);
          MeetUtils.startActivity(intent);
        }
      }
    });
  }

  @Override
  public int onBindLayout() {
    return R.layout.fragment_publicsh_category;
  }

  /**
   * If LoginIntercept(true) returns false, the list is emptied and the empty view is shown with no
   * request. The page resets to 1 when the adapter exists. Otherwise the presenter is asked for
   * help posts of every status at the current page.
   */
  public void loadData() {
    if (!InterceptUtil.LoginIntercept(true)) {
      mRefreshLayout.closeHeaderOrFooter();
      listPublish.clear();
      if (mAdapter != null) {
        mAdapter.notifyDataSetChanged();
        currentPageIndex = 1;
      }
      mLoadingLayout.showEmpty();
      return;
    }

    if (InterceptUtil.LoginIntercept(false)) {
      mPresenter.loadMyPublishContent(PublishContentTypeEnum.HELP, PublishContentStatusEnum.ALL, currentPageIndex);
    }

  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    currentPageIndex = 1;
    loadData();
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    currentPageIndex++;
    loadData();
  }

  /**
   * A login status change runs the same page-1 reload as pull-to-refresh.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onUserLoginStatusChange(UserLoginStatusChangeEvent userLoginStatusChangeEvent) {
    onRefresh(mRefreshLayout);
  }

  @Override
  public void loadPublishContentSuccess(List<PublishContent> publishContentList) {
    loadDataSuccess(publishContentList, listPublish);
  }

  @Override
  public void loadDataFailure(int code, String msg) {
    if (listPublish.size() == 0) {
      mLoadingLayout.showError();
    }
    mRefreshLayout.closeHeaderOrFooter();
    if (ResponseExceptionEnum.NOT_LOGIN_CAN_NOT_REQUEST_API.getCode() != code) {
      ToastUtil.toastShortMessage(msg);
    }
    if (currentPageIndex > 1) {
      currentPageIndex = currentPageIndex - 1;
    }
  }

  /**
   * A page with fewer than 20 items turns load-more off: 20 items leave it on, 7 turn it off. Page
   * 1 clears the list first. An empty page after the first shows a toast and steps the page back.
   */
  private void loadDataSuccess(List newData, List targetList) {
    if (newData.size() < 20) {
      mRefreshLayout.setEnableLoadMore(false);
    } else {
      mRefreshLayout.setEnableLoadMore(true);
    }
    mRefreshLayout.closeHeaderOrFooter();
    if (currentPageIndex == 1) {
      targetList.clear();
    }

    if (newData.size() == 0) {
      if (currentPageIndex > 1) {
        ToastUtil.toastShortMessage(BaseApplication.getContext().getString(R.string.no_more_data));
      }
      if (currentPageIndex > 1) {
        currentPageIndex = currentPageIndex - 1;
      }
    }
    targetList.addAll(newData);
    if (this.mAdapter != null) {
      mAdapter.notifyDataSetChanged();
    }
    if (targetList.size() == 0) {
      mLoadingLayout.showEmpty();
    } else {
      mLoadingLayout.showContent();
    }
  }

  /**
   * On confirm, opens PublishProviderActivity when the current gender is GIRL and
   * PublishHelpActivity otherwise; cancel does nothing.
   */
  private void dialogAlertToPublish(String msg) {
    CommonDialogUtil.createTwoBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(), msg,
        new CommonDialogUtil.OnTwoBtnListener() {

          @Override
          public void onConfirmBtnClick() {
            if (RuntimeData.getInstance().getGender() == GenderEnum.GIRL) {
              MeetUtils.startActivity(PublishProviderActivity.class);
            } else {
              MeetUtils.startActivity(PublishHelpActivity.class);
            }
          }

          @Override
          public void onCancleBtnClick() {
          }
        });

  }

  /**
   * Reloads on resume only while on page 1. After two load-mores the page is 3, so the paged list
   * is not reset.
   */
  @Override
  public void onResume() {
    super.onResume();
    if (currentPageIndex == 1) {
      loadData();
    }

  }
}
