/*
 * Shows a list of short videos one full-screen page at a time in a vertical RecyclerView, snapping
 * to a single page after each swipe. The adapter binds each page's cover and index and tags the
 * page with its LittleVideo. play() reads that tag to start the video on whichever page the snap
 * helper settles on, and stops the one before. playingView and playingVideo track the one active
 * player, which the lifecycle callbacks pause, resume and stop.
 */
package com.quanenia.renmai.ui.activity;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.bean.LittleVideo;
import com.quanenia.renmai.common.util.StatusBarUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 小视频播放：extra videoList（ToVideoPlayActivityUtil 传入）里的视频一屏一个，上下滑动切换，停下的那个循环播放
 */
public class UserLittlePlayerActivity extends BaseActivity {

    private ArrayList<LittleVideo> videoList;
    private RecyclerView mRecyclerView;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private VideoView playingView;
    private LittleVideo playingVideo;

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_user_little_player;
    }

    @Override
    public void initData() {
        // Missing extras leave videoList null, which initView treats the same as an empty list.
        videoList = getIntent().getExtras() == null ? null : getIntent().getExtras().getParcelableArrayList("videoList");
    }

    @Override
    public void initView() {
        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Finishes before any RecyclerView setup, so play never runs when there are no videos.
        if (videoList == null || videoList.isEmpty()) {
            ToastUtil.toastShortMessage("没有可播放的视频");
            finish();
            return;
        }
        mRecyclerView = findViewById(R.id.rl_recycler);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mRecyclerView.setAdapter(new AdapterLittleVideo(this, videoList));
        // The snap helper makes a fling stop on exactly one page, and findSnapView returns that
        // page once scrolling is idle.
        snapHelper.attachToRecyclerView(mRecyclerView);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    play(snapHelper.findSnapView(recyclerView.getLayoutManager()));
                }
            }
        });
        // Posted because the first page has no view until layout has run; a null view only makes
        // play return early.
        mRecyclerView.post(() -> play(mRecyclerView.getLayoutManager().findViewByPosition(0)));
    }

    /** 停掉上一个，播放这一页的视频；封面在视频就绪后隐藏 */
    private void play(View page) {
        if (page == null) {
            return;
        }
        VideoView videoView = page.findViewById(R.id.videoView);
        // Idle can fire again without a page change. If the same VideoView is bound to the same
        // video, it keeps playing instead of restarting. The tag check matters because a recycled
        // VideoView may now hold a different video.
        if (videoView == playingView && page.getTag(R.id.videoView) == playingVideo) {
            return;
        }
        // Stops the old player and shows its cover again, found through the VideoView's parent, so
        // the page shows its cover when it is seen again.
        if (playingView != null) {
            playingView.stopPlayback();
            ((View) playingView.getParent()).findViewById(R.id.ivCover).setVisibility(View.VISIBLE);
        }
        playingView = videoView;
        LittleVideo video = (LittleVideo) page.getTag(R.id.videoView);
        playingVideo = video;
        View cover = page.findViewById(R.id.ivCover);
        // The cover stays up until the player is prepared; after that the video loops until
        // another page takes over.
        videoView.setOnPreparedListener(mp -> {
            mp.setLooping(true);
            cover.setVisibility(View.GONE);
        });
        videoView.setOnErrorListener((mp, what, extra) -> {
            ToastUtil.toastShortMessage("视频播放失败");
            // Returning true marks the error as handled, so the toast is the only feedback.
            return true;
        });
        videoView.setVideoURI(Uri.parse(video.getVideoUrl()));
        videoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause and resume act only on the current player, since every earlier one was stopped in
        // play.
        if (playingView != null) {
            playingView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (playingView != null) {
            playingView.start();
        }
    }

    @Override
    protected void onDestroy() {
        if (playingView != null) {
            playingView.stopPlayback();
        }
        super.onDestroy();
    }

    static class AdapterLittleVideo extends BaseRecyclerAdapter<LittleVideo> {

        AdapterLittleVideo(Context context, List<LittleVideo> list) {
            super(context, list);
        }

        @Override
        public int onBindLayout() {
            return R.layout.item_little_video;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(View itemView, int viewType) {
            return new BaseViewHolder<LittleVideo>(itemView) {
                @Override
                protected void onBind(LittleVideo video) {
                }

                @Override
                protected void onBind(LittleVideo video, int position) {
                    // This tag under R.id.videoView is the key that play() reads to find the
                    // page's video.
                    itemView.setTag(R.id.videoView, video);
                    AsyncImageView cover = itemView.findViewById(R.id.ivCover);
                    // Made visible on every bind, since a recycled page may have had its cover
                    // hidden by play. The index label below reads, for example, 1/5 for the first
                    // of five videos.
                    cover.setVisibility(View.VISIBLE);
                    cover.setUrl(video.getCoverUrl()).load();
                    ((TextView) itemView.findViewById(R.id.tvIndex)).setText((position + 1) + "/" + getItemCount());
                }
            };
        }
    }
}
