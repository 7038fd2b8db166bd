/*
 * Runs a chat screen in which session info must load first, because it gates text sends, the
 * user-info dialog and paging. Its arrival loads page 1 of messages and marks the session read.
 * The presenter calls back into this view through onChatSessionInfoSuccess, loadMessageSuccess,
 * sendMessageSuccess and onApiFailed, which edit dataList, the list the adapter shares. Every
 * message type goes out through the presenter with receiverId first and senderId second. Pictures
 * and audio are uploaded by HttpModelUtil first to get a URL. Pull-down raises currentPageIndex,
 * and the callbacks roll it back when a page is empty or fails.
 */
package com.quanenia.renmai.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dongtu.sdk.model.DTImage;
import com.dongtu.store.DongtuStore;
import com.dongtu.store.visible.messaging.DTStoreSendMessageListener;
import com.dongtu.store.visible.messaging.DTStoreSticker;
import com.dongtu.store.widget.DTStoreEditView;
import com.dongtu.store.widget.DTStoreKeyboard;
import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.bean.CustomerServiceChatSessionInfo;
import com.quanenia.renmai.common.bean.CustomerServiceMessage;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.util.AvatarConvertUtil;
import com.quanenia.renmai.common.util.CommonDialogUtil;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.common.util.PermissionUtils;
import com.quanenia.renmai.common.util.StringUtil;
import com.quanenia.renmai.common.util.TinyPictureUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.common.widget.voice.RecordButton;
import com.quanenia.renmai.contract.ActivityCustomerServiceChatContract;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.presenter.ActivityCustomerServiceChatPresenter;
import com.quanenia.renmai.ui.adapter.AdapterCustomerServiceChatMessage;
import com.quanenia.renmai.util.HttpModelUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import cn.bingoogolapple.photopicker.activity.BGAPhotoPickerActivity;

/**
 * 客服聊天：以自己（receiverId，绑定客服的用户）的身份和用户（senderId）聊天。先取会话信息（会话 id），
 * 再分页取聊天记录（下拉取更早的一页）并标记已读；发送文字（软键盘发送键）、表情、图片、语音。
 */
public class CustomerServiceChatActivity extends BaseActivity<ActivityCustomerServiceChatPresenter>
        implements ActivityCustomerServiceChatContract.View, OnRefreshListener {

    /**
     * Request codes: 1001 ties the photo picker to onActivityResult, and 1002 ties the microphone
     * permission prompt to onRequestPermissionsResult.
     */
    private static final int RC_CHOOSE_PHOTO = 1001;
    private static final int RC_RECORD_AUDIO = 1002;

    @BindView(R.id.avatar)
    AsyncImageView avatar;
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.tv_lover)
    TextView tvLover;
    @BindView(R.id.et_input)
    DTStoreEditView etInput;
    @BindView(R.id.chat_msg_input_box)
    DTStoreKeyboard DTkeyboard;
    @BindView(R.id.rl_input)
    RelativeLayout rlInput;
    @BindView(R.id.btn_send_image)
    Button btnSendImage;
    @BindView(R.id.rl_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.user_info)
    TextView userInfo;
    @BindView(R.id.btn_send_face)
    Button btnSendFace;
    @BindView(R.id.nickname_servicer)
    TextView nicknameServicer;
    @BindView(R.id.avatar_servicer)
    AsyncImageView avatarServicer;
    @BindView(R.id.btnVoice)
    RecordButton recordButton;
    @BindView(R.id.iv_input_mode)
    ImageView ivInputMode;
    @BindView(R.id.main_container)
    View mMainContainer;

    /** 用户 */
    private Long senderId;
    /** 自己（客服） */
    private Long receiverId;
    /**
     * Null until onChatSessionInfoSuccess runs. Text sends, the user-info dialog and older-page
     * loads all check it.
     */
    private CustomerServiceChatSessionInfo sessionInfo;
    /**
     * Owned here and handed to mAdapter, so every change to it must be followed by a notify call.
     */
    private final List<CustomerServiceMessage> dataList = new ArrayList<>();
    private AdapterCustomerServiceChatMessage mAdapter;
    /**
     * Page last requested. Page 1 is the newest, and each pull-down asks for the next older one.
     */
    private int currentPageIndex = 1;
    /** 正在下拉取更早的一页 */
    private boolean loadingOlder;

    @Override
    public int onBindLayout() {
        return R.layout.activity_customer_service_chat;
    }

    @Override
    public void initData() {
        // A missing extra becomes 0, which is passed on to the presenter unchanged.
        senderId = getIntent().getLongExtra("senderId", 0);
        receiverId = getIntent().getLongExtra("receiverId", 0);
    }

    @Override
    public void initView() {
        // The servicer side of the header shows the logged-in user held by RuntimeData.
        UserInfo me = RuntimeData.getInstance().getUserInfo();
        nicknameServicer.setText(me.getNickname());
        avatarServicer.setUrl(AvatarConvertUtil.convert(me.getPhotos())).load();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AdapterCustomerServiceChatMessage(this, dataList);
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(this);
        // Only the pull-down header is used, and older pages come from onRefresh.
        mRefreshLayout.setEnableLoadMore(false);

        etInput.setOnEditorActionListener((v, actionId, event) -> {
            // Other IME actions return false, so the editor handles them itself.
            if (actionId != EditorInfo.IME_ACTION_SEND) {
                return false;
            }
            String text = etInput.getText().toString();
            // Empty text, or a session that has not loaded yet, drops the send. The field is
            // cleared as soon as the request is handed to the presenter, before the server
            // answers.
            if (!StringUtil.empty(text) && sessionInfo != null) {
                mPresenter.sendMessageText(receiverId, senderId, text);
                etInput.setText("");
            }
            // Returning true marks the send key as handled even when nothing was sent.
            return true;
        });
        ivInputMode.setOnClickListener(v -> switchInputMode());
        // A finished recording is uploaded as a file first. Only the returned URL and the recorded
        // time reach sendMessageAudio, and retry uploads the same file with the same callback.
        recordButton.setOnFinishedRecordListener((audioPath, time) -> HttpModelUtil.getInstance().audioConvertUrl(new File(audioPath), new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String url) {
                mPresenter.sendMessageAudio(receiverId, senderId, url, time);
            }

            @Override
            public boolean onFailed(int code, String message) {
                // A failed upload shows the message and still returns the base callback's result.
                ToastUtil.toastShortMessage(message);
                return super.onFailed(code, message);
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().audioConvertUrl(new File(audioPath), this);
            }
        }));

        // The sticker store is loaded here and destroyed in onDestroy. Its listener sends a
        // sticker's code, or a DTImage's image, as an emoji message.
        DongtuStore.load();
        DongtuStore.setSendMessageListener(new DTStoreSendMessageListener() {
            @Override
            public void onSendSticker(DTStoreSticker sticker) {
                mPresenter.sendMessageEmoji(receiverId, senderId, sticker.code);
            }

            @Override
            public void onSendDTImage(DTImage dtImage) {
                mPresenter.sendMessageEmoji(receiverId, senderId, dtImage.getImage());
            }
        });

        // Starts the chain: success lands in onChatSessionInfoSuccess, which loads page 1 and
        // marks the session read.
        mPresenter.loadChatSessionInfo(receiverId, senderId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tears down the sticker store loaded in initView and calls the adapter's release.
        DongtuStore.destroy();
        mAdapter.release();
    }

    void viewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.avatar:
                // The user's avatar opens senderId's profile and the servicer avatar opens
                // receiverId's. longValue() unboxes the ids set in initData.
                MeetUtils.startActivity(PersonalDetailActivity.class, "userId", senderId.longValue());
                break;
            case R.id.avatar_servicer:
                MeetUtils.startActivity(PersonalDetailActivity.class, "userId", receiverId.longValue());
                break;
            case R.id.user_info:
                if (sessionInfo != null) {
                    // The dialog text is HTML with font colors: onlineStatus 0 shows a gray
                    // offline label, and any other value shows a blue online label. Nothing opens
                    // before session info arrives.
                    CommonDialogUtil.createOneBtnConfirmDialog(this, "用户信息", "用户是否在线：" + (sessionInfo.getOnlineStatus() == 0 ? "<font color='#999999'>离线</font>" : "<font color='#2A64F6'>在线</font>") + "<br/>信用：" + sessionInfo.getCreditScore() + "<br/>VIP等级：" + sessionInfo.getVipGrade() + "<br/>总充值：" + sessionInfo.getChargeSum() + "<br/>用户位置：" + sessionInfo.getAddress() + "<br/>注册时间：" + sessionInfo.getCreateTime() + "<br/>最后上线时间：" + sessionInfo.getUpdateTime(), "知道了", null);
                }
                break;
            case R.id.btn_send_face:
                DTkeyboard.setVisibility(DTkeyboard.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
            case R.id.btn_send_image:
                // Opens a single-photo picker whose result comes back to onActivityResult under
                // RC_CHOOSE_PHOTO.
                startActivityForResult(new BGAPhotoPickerActivity.IntentBuilder(this)
                        .cameraFileDir(null)
                        .maxChooseCount(1)
                        .selectedPhotos(null)
                        .pauseOnScroll(false)
                        .build(), RC_CHOOSE_PHOTO);
                break;
        }
    }

    /** 文字输入和按住说话之间切换；切到语音时先要录音权限 */
    private void switchInputMode() {
        // The current mode is read from the record button: if the button is hidden, the screen is
        // in text mode and this tap switches to voice.
        boolean toVoice = recordButton.getVisibility() != View.VISIBLE;
        if (toVoice && !PermissionUtils.checkPermission(this, new String[]{Manifest.permission.RECORD_AUDIO})) {
            // Without the microphone permission the switch is postponed.
            // onRequestPermissionsResult calls this method again on grant, and since the record
            // button is still hidden, it then switches to voice.
            PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, RC_RECORD_AUDIO);
            return;
        }
        recordButton.setVisibility(toVoice ? View.VISIBLE : View.GONE);
        etInput.setVisibility(toVoice ? View.GONE : View.VISIBLE);
        ivInputMode.setImageResource(toVoice ? R.mipmap.icon_input_keyboard : R.mipmap.icon_input_voice);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant result of 0 is PackageManager.PERMISSION_GRANTED. A denial leaves text mode in
        // place.
        if (requestCode == RC_RECORD_AUDIO && grantResults.length > 0 && grantResults[0] == 0) {
            switchInputMode();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != RC_CHOOSE_PHOTO || resultCode != RESULT_OK || data == null) {
            return;
        }
        ArrayList<String> photos = data.getStringArrayListExtra(BGAPhotoPickerActivity.EXTRA_SELECTED_PHOTOS);
        if (photos == null || photos.isEmpty()) {
            return;
        }
        // Only the first selected photo is used. TinyPictureUtil compresses it, it is uploaded for
        // a URL, and the URL is sent as a picture message; retry uploads the same compressed file
        // again.
        File file = TinyPictureUtil.getFile(new File(photos.get(0)));
        HttpModelUtil.getInstance().imageConvertUrl(file, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String url) {
                mPresenter.sendMessagePic(receiverId, senderId, url);
            }

            @Override
            public boolean onFailed(int code, String message) {
                ToastUtil.toastShortMessage(message);
                return super.onFailed(code, message);
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().imageConvertUrl(file, this);
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pulling before session info has loaded retries the session load instead, which restarts
        // at page 1.
        if (sessionInfo == null) {
            mPresenter.loadChatSessionInfo(receiverId, senderId);
            return;
        }
        // The page is raised before the request and loadingOlder marks the load, so a failure or
        // an empty page can undo it. For example, a request for page 3 that fails falls back to
        // page 2.
        currentPageIndex++;
        loadingOlder = true;
        mPresenter.loadMessageList(sessionInfo.getSessionId(), currentPageIndex);
    }

    @Override
    public void onChatSessionInfoSuccess(CustomerServiceChatSessionInfo chatSessionInfo) {
        sessionInfo = chatSessionInfo;
        nickname.setText(chatSessionInfo.getNickName());
        avatar.setUrl(AvatarConvertUtil.convert(chatSessionInfo.getPhotos())).load();
        // Any session reload resets paging to the newest page.
        currentPageIndex = 1;
        mPresenter.loadMessageList(chatSessionInfo.getSessionId(), currentPageIndex);
        mPresenter.readSession(chatSessionInfo.getSessionId());
    }

    @Override
    public void loadMessageSuccess(List<CustomerServiceMessage> messageList) {
        mRefreshLayout.closeHeaderOrFooter();
        loadingOlder = false;
        // Page 1 replaces the list and scrolls to the bottom. Math.max keeps position 0 for an
        // empty list, where size - 1 would be -1.
        if (currentPageIndex == 1) {
            dataList.clear();
            dataList.addAll(messageList);
            mAdapter.notifyDataSetChanged();
            mRecyclerView.scrollToPosition(Math.max(0, dataList.size() - 1));
        } else if (messageList.isEmpty()) {
            // An empty older page means there is no more history. Undoing the increment makes the
            // next pull ask for the same page again.
            currentPageIndex--;
            ToastUtil.noMoreData();
        } else {
            // 更早的一页放在前面
            dataList.addAll(0, messageList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void sendMessageSuccess(CustomerServiceMessage message) {
        // A sent message is appended at the end, the newest position, and the list scrolls there
        // to show it.
        dataList.add(message);
        mAdapter.notifyDataSetChanged();
        mRecyclerView.scrollToPosition(dataList.size() - 1);
    }

    @Override
    public void onApiFailed(int errorCode, String message) {
        // Every presenter call shares this handler, so the page is rolled back only while an
        // older-page load is pending. A failed send leaves paging alone.
        mRefreshLayout.closeHeaderOrFooter();
        if (loadingOlder) {
            loadingOlder = false;
            currentPageIndex--;
        }
        ToastUtil.toastShortMessage(message);
    }
}
