/*
 * Runs a one-to-one chat without a presenter. initView fetches the session for the target user,
 * and its id gates text sends, picture sends and paging. Requests go through the private request
 * helper: it runs a Retrofit observable on the io scheduler, delivers on the main thread, and
 * calls the success consumer only for code 0. Otherwise it runs an optional rollback, closes the
 * refresh header and shows a toast. dataList holds the newest message first, so sends insert at
 * index 0 and page loads append older messages at the end.
 */
package com.quanenia.renmai.ui.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.bean.PrivateMessage;
import com.quanenia.renmai.common.util.StringUtil;
import com.quanenia.renmai.common.util.TinyPictureUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.net.http.RetrofitManager;
import com.quanenia.renmai.net.http.responsebean.BaseResponse;
import com.quanenia.renmai.ui.adapter.AdapterPrivateChatMessage;
import com.quanenia.renmai.util.HttpModelUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 漂流瓶私信（旧功能）：和 extra userId 的用户互发阅后即焚的文字和图片。消息表新的在前（列表倒着显示），
 * 下拉取更早的一页；对方图片看过后（预览页回传 1009）从表里去掉并告诉服务器已读。
 */
public class MessengeerBottleChatActivity extends BaseActivity {
    /**
     * Request codes: 1001 for the photo picker and 1009 for the preview page's result.
     */
    private static final int RC_CHOOSE_PHOTO = 1001;
    private static final int RC_PREVIEW = 1009;

    private Long targetId;
    private String sessionId;
    /**
     * Page last requested. Pull-down raises it before loading, and failures or empty pages lower
     * it again.
     */
    private int currentPageIndex = 1;
    private final List<PrivateMessage> dataList = new ArrayList<>();
    private AdapterPrivateChatMessage mAdapter;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private EditText etInput;

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_messenger_bottle_chat;
    }

    @Override
    public void initView() {
        // The userId extra must be a numeric string, because Long.valueOf throws on a missing or
        // non-numeric value.
        targetId = Long.valueOf(getIntent().getStringExtra("userId"));
        mRecyclerView = findViewById(R.id.rl_recycler);
        mRefreshLayout = findViewById(R.id.srl_refresh);
        etInput = findViewById(R.id.et_input);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AdapterPrivateChatMessage(this, dataList);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setEnableLoadMore(false);
        // Pull-down requests the next older page.
        mRefreshLayout.setOnRefreshListener(layout -> {
            currentPageIndex++;
            loadMessages();
        });
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_send).setOnClickListener(v -> {
            String text = etInput.getText().toString();
            // Sends wait for the session id and skip empty text. The field is cleared only after
            // the server accepts the message.
            if (!StringUtil.empty(text) && sessionId != null) {
                request(RetrofitManager.getInstance().getServer().sendPrivateMessageText(targetId, text), r -> {
                    etInput.setText("");
                    addSent(r.getData().getContent());
                });
            }
        });
        findViewById(R.id.btn_send_image).setOnClickListener(v -> startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                .cameraFileDir(null).maxChooseCount(1).selectedPhotos(null).pauseOnScroll(false).build(), RC_CHOOSE_PHOTO));
        // Session info sets the title and sessionId, then loads page 1.
        request(RetrofitManager.getInstance().getServer().privateChatSessionInfo(targetId), r -> {
            ((TextView) findViewById(R.id.tv_top_title)).setText(r.getData().getNickName());
            sessionId = r.getData().getSessionId();
            loadMessages();
        });
    }

    private void loadMessages() {
        request(RetrofitManager.getInstance().getServer().myPrivateMessageList(sessionId, currentPageIndex), r -> {
            mRefreshLayout.closeHeaderOrFooter();
            // A null message list is treated as an empty page.
            List<PrivateMessage> page = r.getData().getMessageList() == null ? new ArrayList<>() : r.getData().getMessageList();
            // Page 1 replaces the list. An empty later page undoes the increment and shows
            // no-more-data, and the empty addAll then changes nothing.
            if (currentPageIndex == 1) {
                dataList.clear();
            } else if (page.isEmpty()) {
                currentPageIndex--;
                ToastUtil.noMoreData();
            }
            dataList.addAll(page);
            mAdapter.notifyDataSetChanged();
        }, () -> {
            if (currentPageIndex > 1) {
                currentPageIndex--;
            }
        });
    }

    private void addSent(PrivateMessage message) {
        // The message is inserted at index 0, where page 1's newest message sits, and then the
        // view scrolls to its last position.
        dataList.add(0, message);
        mAdapter.notifyDataSetChanged();
        mRecyclerView.scrollToPosition(dataList.size() - 1);
    }

    private <T extends BaseResponse> void request(Observable<T> call, Consumer<T> onSuccess) {
        // Same as the three-argument form, with no rollback.
        request(call, onSuccess, null);
    }

    private <T extends BaseResponse> void request(Observable<T> call, Consumer<T> onSuccess, Runnable onFailure) {
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<T>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(T value) {
                // Code 0 means success. Any other code runs the rollback, closes the refresh
                // header and shows the server's message.
                if (value.getCode() == 0) {
                    onSuccess.accept(value);
                } else {
                    if (onFailure != null) {
                        onFailure.run();
                    }
                    mRefreshLayout.closeHeaderOrFooter();
                    ToastUtil.toastShortMessage(value.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Transport errors and any other throwable take the same path, but show the
                // api_error_msg string.
                if (onFailure != null) {
                    onFailure.run();
                }
                mRefreshLayout.closeHeaderOrFooter();
                ToastUtil.toastShortMessage(getString(R.string.api_error_msg));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes need RESULT_OK and non-null data.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == RC_PREVIEW) {
            // 列表倒着显示：第 position 行是表里的 size-1-position
            int index = dataList.size() - 1 - data.getIntExtra("messagePosition", -1);
            // With five messages and position 0, the index is 4. A missing extra gives -1, which
            // makes the index equal size, so the bounds check skips the removal.
            if (index >= 0 && index < dataList.size()) {
                PrivateMessage viewed = dataList.remove(index);
                mAdapter.notifyDataSetChanged();
                // The viewed message is removed locally first and then reported as read. The empty
                // consumer ignores the reply.
                request(RetrofitManager.getInstance().getServer().readPrivateMessage(viewed.getId()), r -> {
                });
            }
        } else if (requestCode == RC_CHOOSE_PHOTO) {
            ArrayList<String> photos = data.getStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS);
            // Like text sends, a picture waits for the session id.
            if (photos == null || photos.isEmpty() || sessionId == null) {
                return;
            }
            // Only the first photo is compressed and uploaded for a URL, which is then sent as a
            // picture. retry uploads the same compressed file again.
            File picture = TinyPictureUtil.getFile(new File(photos.get(0)));
            HttpModelUtil.getInstance().imageConvertUrl(picture, new ResponseCallBack<String>() {
                @Override
                public void onSuccess(String url) {
                    request(RetrofitManager.getInstance().getServer().sendPrivateMessagePic(targetId, url), r -> addSent(r.getData().getPicUrl()));
                }

                @Override
                public boolean onFailed(int code, String message) {
                    ToastUtil.toastShortMessage(message);
                    return super.onFailed(code, message);
                }

                @Override
                public void retry() {
                    HttpModelUtil.getInstance().imageConvertUrl(picture, this);
                }
            });
        }
    }
}
