/*
 * Shows a paged list of posts for one user, requested on the io scheduler and delivered on the
 * main thread. A refresh resets to page 1, stamps a new refresh time and sends an empty list of
 * shown ids. Loading more advances the page and sends the ids of every post already listed, a set
 * the success path rebuilds after each page. The post list is shared with the adapter, which can
 * remove a deleted post or hand the video posts to the player. Guests get an empty state without
 * any request.
 */
package com.quanenia.renmai.ui.fragment.movement;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseFragment;
import com.quanenia.renmai.common.bean.LittleVideo;
import com.quanenia.renmai.common.bean.Movement;
import com.quanenia.renmai.common.constant.Constants;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.LoadMovementTypeEnum;
import com.quanenia.renmai.common.event.UserLoginStatusChangeEvent;
import com.quanenia.renmai.common.rxbus2.RxBus;
import com.quanenia.renmai.common.rxbus2.Subscribe;
import com.quanenia.renmai.common.rxbus2.ThreadMode;
import com.quanenia.renmai.common.util.AntiShakeUtils;
import com.quanenia.renmai.common.util.AvatarConvertUtil;
import com.quanenia.renmai.common.util.CommonDialogUtil;
import com.quanenia.renmai.common.util.DensityUtils;
import com.quanenia.renmai.common.util.JsonUtil;
import com.quanenia.renmai.common.util.StringUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.common.widget.LoadingLayout;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.net.http.RetrofitManager;
import com.quanenia.renmai.net.http.responsebean.RpMovementList;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.BaseViewHolder;
import com.quanenia.renmai.util.HttpModelUtil;
import com.quanenia.renmai.util.ToVideoPlayActivityUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 动态列表：我的动态（MYSELF，FragmentPublish）或某个用户的动态（OTHER_USER，个人主页）。
 * 下拉刷新从第一页重来，上拉加载带上已展示的动态 id；发布成功（1418）后刷新。
 */
public class FragmentMovementList extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /** 刷新 / 加载更多（loadMovementList 的 action） */
    private static final int ACTION_FRESH = 1, ACTION_LOAD_MORE = 2;

    RecyclerView mRecyclerView;
    SmartRefreshLayout mRefreshLayout;
    LoadingLayout mLoadingLayout;

    /**
     * Read from the arguments in initData and sent unchanged with every request.
     */
    private long userId;
    /**
     * A LoadMovementTypeEnum code; it is sent to the server and also decides whether rows show the
     * delete button.
     */
    private int loadMovementType = LoadMovementTypeEnum.MYSELF.getCode();
    private final List<Movement> movementList = new ArrayList<>();
    /**
     * Ids of all posts currently in movementList, rebuilt after each successful page and sent only
     * with load-more requests.
     */
    private final List<Long> hasShowList = new ArrayList<>();
    /**
     * Page number counted from 1, moved forward before a load-more request and moved back when
     * that page fails or comes back empty.
     */
    private int currentPageIndex = 1;
    /**
     * Set on each refresh and sent with every request until the next refresh, so all pages of one
     * refresh carry the same timestamp.
     */
    private long lastFreshTime = 0;
    private AdapterMovement mAdapter;
    /**
     * Holds the subscriptions of requests in flight; clearing it in onDestroyView disposes them so
     * no result reaches a destroyed view.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    public static FragmentMovementList newInstance(long userId, int loadMovementType) {
        FragmentMovementList fragment = new FragmentMovementList();
        Bundle bundle = new Bundle();
        bundle.putLong("userId", userId);
        bundle.putInt(Constants.INTENT_EXTRA_MOVEMENT_TYPE, loadMovementType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int onBindLayout() {
        return R.layout.fragment_publicsh_category;
    }

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public void initData() {
        // The arguments must exist, so create the fragment through newInstance; a missing userId
        // key reads as 0.
        userId = getArguments().getLong("userId");
        loadMovementType = getArguments().getInt(Constants.INTENT_EXTRA_MOVEMENT_TYPE, LoadMovementTypeEnum.MYSELF.getCode());
    }

    @Override
    public void initView() {
        mRecyclerView = mRootView.findViewById(R.id.rl_recycler);
        mRefreshLayout = mRootView.findViewById(R.id.srl_refresh);
        mLoadingLayout = mRootView.findViewById(R.id.loading_layout);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new AdapterMovement(getContext(), movementList);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        // Retry shows the loading state and starts again from page 1.
        mLoadingLayout.setOnRetryClickListener(v -> {
            mLoadingLayout.showLoading();
            onRefresh(mRefreshLayout);
        });
        // The first page is requested as soon as the views are set up.
        onRefresh(mRefreshLayout);
    }

    @Override
    public void onDestroyView() {
        mDisposables.clear();
        super.onDestroyView();
    }

    @Subscribe(code = Constants.MOVEMENT_PUBLISH_SUCCESS, threadMode = ThreadMode.MAIN)
    public void onMovementPublished() {
        // Runs on the bus code for a successful publish; the list starts over from page 1 so the
        // new post can be loaded.
        onRefresh(mRefreshLayout);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserLoginStatusChange(UserLoginStatusChangeEvent event) {
        onRefresh(mRefreshLayout);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting the page before loadData matters, since both result handlers compare
        // currentPageIndex with 1.
        currentPageIndex = 1;
        lastFreshTime = System.currentTimeMillis();
        loadData(ACTION_FRESH);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; if it fails or returns nothing, the handlers step it
        // back, so a failed page 3 leaves the index at 2 and the next pull asks for page 3 again.
        currentPageIndex++;
        loadData(ACTION_LOAD_MORE);
    }

    private void loadData(int action) {
        // 游客没有自己的动态，也看不了别人的，显示空状态
        if (!RuntimeData.getInstance().isLogin()) {
            // Any open header or footer is closed and the page reset, so the next login starts
            // from a clean list.
            mRefreshLayout.closeHeaderOrFooter();
            movementList.clear();
            mAdapter.notifyDataSetChanged();
            currentPageIndex = 1;
            mLoadingLayout.showEmpty();
            return;
        }
        // A refresh sends an empty id list, since the whole list is about to be replaced; a load
        // more sends the ids already shown.
        List<Long> hasShow = action == ACTION_FRESH ? new ArrayList<>() : hasShowList;
        // The ids travel as a JSON string, and the location is read from RuntimeData at the moment
        // of the call.
        RetrofitManager.getInstance().getServer().loadMovementList(userId, JsonUtil.toJson(hasShow),
                RuntimeData.getInstance().getLocationInfo().getLatitude(), RuntimeData.getInstance().getLocationInfo().getLongitude(),
                loadMovementType, currentPageIndex, action, lastFreshTime)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpMovementList>() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposables.add(d);
            }

            @Override
            public void onNext(RpMovementList response) {
                // Code 0 is success; any other code shows the server message through the failure
                // path.
                if (response.getCode() == 0) {
                    loadDataSuccess(response.getData().getMovementList());
                } else {
                    loadDataFailure(response.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any error from the request shows the app's generic API error text instead of a
                // server message.
                loadDataFailure(RuntimeData.getInstance().getContext().getString(R.string.api_error_msg));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void loadDataSuccess(List<Movement> list) {
        if (mRefreshLayout == null) {
            return;
        }
        // A null page is treated as an empty one.
        if (list == null) {
            list = new ArrayList<>();
        }
        mRefreshLayout.closeHeaderOrFooter();
        // The code treats 20 items as a full page: a page of 20 keeps load more enabled, while a
        // page of 13 disables it.
        mRefreshLayout.setEnableLoadMore(list.size() >= 20);
        if (currentPageIndex == 1) {
            movementList.clear();
        }
        // An empty later page means no more data: the index steps back, so page 4 coming back
        // empty leaves it at 3, and a toast says so.
        if (list.size() == 0 && currentPageIndex > 1) {
            currentPageIndex--;
            ToastUtil.noMoreData();
        }
        movementList.addAll(list);
        // Rebuilt from the whole list rather than appended, so after a refresh it holds only the
        // new first page's ids.
        hasShowList.clear();
        for (Movement movement : movementList) {
            hasShowList.add(movement.getId());
        }
        mAdapter.notifyDataSetChanged();
        // Empty or content state is chosen from the combined list, not from this page alone.
        if (movementList.size() == 0) {
            mLoadingLayout.showEmpty();
        } else {
            mLoadingLayout.showContent();
        }
    }

    private void loadDataFailure(String msg) {
        if (mRefreshLayout == null) {
            return;
        }
        mRefreshLayout.closeHeaderOrFooter();
        // The error view replaces the list only when nothing is shown; with posts already on
        // screen only the toast appears.
        if (movementList.size() == 0) {
            mLoadingLayout.showError();
        }
        ToastUtil.toastShortMessage(msg);
        // Steps back the page that failed so the next load more asks for it again; page 1 is never
        // lowered.
        if (currentPageIndex > 1) {
            currentPageIndex--;
        }
    }

    /**
     * 一条动态：头像、昵称、时间、话题、内容、图片（点开看大图）、视频封面（点开播放）、点赞，自己的动态可删除
     */
    class AdapterMovement extends BaseRecyclerAdapter<Movement> {

        AdapterMovement(android.content.Context context, List<Movement> list) {
            super(context, list);
        }

        @Override
        public int onBindLayout() {
            return R.layout.item_movement;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
            return new ViewHolder(itemView);
        }

        class ViewHolder extends BaseViewHolder<Movement> {
            AsyncImageView avatar;
            TextView nick, tvTime, tvTopic, tvContent, tvThumUp, tvDelete;
            LinearLayout llPics;
            AsyncImageView ivVideoThumb;
            ImageView ivPlay;

            ViewHolder(View itemView) {
                super(itemView);
                avatar = itemView.findViewById(R.id.avatar);
                nick = itemView.findViewById(R.id.nick);
                tvTime = itemView.findViewById(R.id.tvTime);
                tvTopic = itemView.findViewById(R.id.tvTopic);
                tvContent = itemView.findViewById(R.id.tvContent);
                tvThumUp = itemView.findViewById(R.id.tvThumUp);
                tvDelete = itemView.findViewById(R.id.item_delete);
                llPics = itemView.findViewById(R.id.llPics);
                ivVideoThumb = itemView.findViewById(R.id.ivVideoThumb);
                ivPlay = itemView.findViewById(R.id.ivPlay);
            }

            @Override
            protected void onBind(Movement data) {
            }

            @Override
            protected void onBind(Movement movement, int position) {
                avatar.setUrl(AvatarConvertUtil.convert(movement.getUserAvatar())).load();
                nick.setText(movement.getUserNickName());
                tvTime.setText(movement.getTimeLabel());
                tvTopic.setVisibility(StringUtil.empty(movement.getTopic()) ? View.GONE : View.VISIBLE);
                tvTopic.setText("#" + movement.getTopic() + "#");
                // Title and content are joined by a newline, each left out when empty: title A and
                // content B give A, newline, B, while no title gives just B.
                String text = (StringUtil.empty(movement.getTitle()) ? "" : movement.getTitle() + "\n")
                        + (StringUtil.empty(movement.getContent()) ? "" : movement.getContent());
                tvContent.setText(text);
                tvThumUp.setText(String.valueOf(movement.getThumUp()));
                // The delete button depends on the fragment's list type, not on who wrote the
                // post.
                tvDelete.setVisibility(loadMovementType == LoadMovementTypeEnum.MYSELF.getCode() ? View.VISIBLE : View.GONE);

                // pics holds a JSON list of image URLs; an empty string skips parsing and hides
                // the row.
                List<String> pics = StringUtil.empty(movement.getPics()) ? null : JsonUtil.fromJsonToList(movement.getPics());
                // Rows are reused, so old thumbnails are removed before new ones are added.
                llPics.removeAllViews();
                llPics.setVisibility(pics == null || pics.isEmpty() ? View.GONE : View.VISIBLE);
                if (pics != null) {
                    // Each thumbnail is a 96 dp square with a right margin of a twentieth of its
                    // side; if dp2px gives 288 px, the margin is 288 / 20 = 14 px after integer
                    // division.
                    int size = DensityUtils.dp2px(mContext, 96);
                    for (String pic : pics) {
                        AsyncImageView iv = new AsyncImageView(mContext);
                        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        iv.setBackgroundResource(R.color.bg_gray);
                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
                        lp.rightMargin = size / 20;
                        llPics.addView(iv, lp);
                        iv.setUrl(pic).load();
                        // Tapping any thumbnail sends the whole picture list on the bus, not the
                        // index of the tapped one.
                        iv.setOnClickListener(v -> RxBus.get().send(Constants.LOOK_BIG_IMAGE, pics));
                    }
                }

                boolean hasVideo = !StringUtil.empty(movement.getVideo());
                ivVideoThumb.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
                ivPlay.setVisibility(hasVideo ? View.VISIBLE : View.GONE);
                if (hasVideo) {
                    ivVideoThumb.setUrl(movement.getVideoThumb()).load();
                    // A tap plays this post's video and the video posts after it in the list.
                    ivVideoThumb.setOnClickListener(v -> playVideos(movement));
                }

                tvThumUp.setOnClickListener(v -> {
                    // Rapid repeated taps are filtered out before any request is sent.
                    if (AntiShakeUtils.isInvalidClick(v)) {
                        return;
                    }
                    HttpModelUtil.getInstance().thumUpMovement(movement.getId(), new ResponseCallBack<String>() {
                        @Override
                        public void onSuccess(String msg) {
                            // The count is raised locally by one on success instead of reloading
                            // the post.
                            movement.setThumUp(movement.getThumUp() + 1);
                            tvThumUp.setText(String.valueOf(movement.getThumUp()));
                            ToastUtil.toastShortMessage(msg);
                        }

                        @Override
                        public boolean onFailed(int code, String msg) {
                            ToastUtil.toastShortMessage(msg);
                            return super.onFailed(code, msg);
                        }

                        @Override
                        public void retry() {
                            HttpModelUtil.getInstance().thumUpMovement(movement.getId(), this);
                        }
                    });
                });

                tvDelete.setOnClickListener(v -> CommonDialogUtil.createTwoBtnConfirmDialog(mContext, "是否确认删除该条动态？", new CommonDialogUtil.OnTwoBtnListener() {
                    @Override
                    public void onConfirmBtnClick() {
                        HttpModelUtil.getInstance().deleteMovement(movement.getId(), new ResponseCallBack<String>() {
                            @Override
                            public void onSuccess(String msg) {
                                ToastUtil.toastShortMessage(msg);
                                // The post object is removed from the list shared with the
                                // fragment, so both stay in step; an emptied list switches to the
                                // empty state.
                                movementList.remove(movement);
                                notifyDataSetChanged();
                                if (movementList.isEmpty()) {
                                    mLoadingLayout.showEmpty();
                                }
                            }

                            @Override
                            public boolean onFailed(int code, String msg) {
                                ToastUtil.toastShortMessage(msg);
                                return super.onFailed(code, msg);
                            }

                            @Override
                            public void retry() {
                                HttpModelUtil.getInstance().deleteMovement(movement.getId(), this);
                            }
                        });
                    }

                    @Override
                    public void onCancleBtnClick() {
                    }
                }));
            }
        }
    }

    /** 从点开的这条起，把列表里带视频的动态依次交给小视频播放页 */
    private void playVideos(Movement from) {
        ArrayList<LittleVideo> videos = new ArrayList<>();
        // Starts at the tapped post's index and walks to the end, keeping only posts with a video;
        // if indexOf gives -1 nothing is added. With A (video), B (none), C (video), tapping A
        // gives A and C, and tapping C gives only C.
        for (int i = movementList.indexOf(from); i >= 0 && i < movementList.size(); i++) {
            Movement m = movementList.get(i);
            if (!StringUtil.empty(m.getVideo())) {
                LittleVideo video = new LittleVideo();
                video.setId(m.getId());
                video.setVideoUrl(m.getVideo());
                video.setCoverUrl(m.getVideoThumb());
                videos.add(video);
            }
        }
        ToVideoPlayActivityUtil.goWithPlayList(videos);
    }
}
