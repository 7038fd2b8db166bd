/*
 * Shows a dialog that lists users in a three-column grid and sends each of them a greeting in one
 * tap. createDialog builds the views from a list the caller passes in, and its click handler
 * drives the rest: loading another batch through getOnekeyHello and callBack, changing the
 * greeting through initPickerViewHeight and callBackEditHello, or sending. The instance fields are
 * shared state: dataList backs the adapter and is replaced in place on each new batch, and
 * currentPageIndex and hasServicerUserIdList go with each batch request. createDialog must run
 * before the other methods, since they use the adapter, views and context it sets.
 */
package com.quanenia.renmai.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.AutoContent;
import com.quanenia.renmai.common.bean.OneKeyHelloData;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.bean.UserInfoOpen;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.dialogutil.LDialog;
import com.quanenia.renmai.common.util.DensityUtils;
import com.quanenia.renmai.common.util.JsonUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.widget.SpaceItemDecoration;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.im.util.SendChatMessageUtil;
import com.quanenia.renmai.ui.adapter.AdapterOnekeyHello;

import java.util.ArrayList;
import java.util.List;

public class OneKeyHelloDialog {
    private static final String TAG = OneKeyHelloDialog.class.getSimpleName();

    /**
     * Created in createDialog over dataList. Its cancel-select set holds the positions the user
     * has deselected, and the send branch skips those positions.
     */
    AdapterOnekeyHello adapterOnekeyHello;
    TextView autoHelloContent;
    TextView changeHelloContent;
    private Context context;

    /**
     * The adapter reads this list directly, so it is changed in place (clear then addAll) rather
     * than reassigned; a new list object would never reach the adapter.
     */
    List<UserInfoOpen> dataList = new ArrayList<>();

    /**
     * Greeting options from RuntimeData; autoContent below holds their texts in the same order, so
     * a menu position picked in initPickerViewHeight indexes both lists.
     */
    private List<AutoContent> autoContentBean;
    private List<String> autoContent = new ArrayList<>();

    /**
     * Page number for the next batch request; the first change-list click raises it to 2 before
     * asking.
     */
    int currentPageIndex = 1;

    //剔除这些客服人员
    List<Long> hasServicerUserIdList = new ArrayList<>();

    /**
     * Shows a toast and returns when context is null. Otherwise it appends infoOpens to dataList
     * and the option texts to autoContent, both added to what is already there, then builds and
     * shows the dialog.
     */
    public void createDialog(Context context, List<UserInfoOpen> infoOpens) {
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }

        this.context = context;

        autoContentBean = RuntimeData.getInstance().getAutoContent();
        for (AutoContent autoContent : autoContentBean) {
            this.autoContent.add(autoContent.getContent());
        }

        dataList.addAll(infoOpens);
        LDialog dialog = new LDialog(context, R.layout.dialog_onekey_hello);
        LDialog lDialog = dialog.with();

        ImageView btnClose = lDialog.getView(R.id.btn_close);
        RecyclerView recyclerView = lDialog.getView(R.id.recyclerView);

        autoHelloContent = lDialog.getView(R.id.auto_hello_content);
        // Shows the greeting saved on the cached user; callBackEditHello rewrites this label after
        // a change.
        autoHelloContent.setText("招呼内容：" + RuntimeData.getInstance().getUserInfo().getAutoHelloContent());
        changeHelloContent = lDialog.getView(R.id.change_hello_content);
        TextView btnSendHello = lDialog.getView(R.id.btn_send_hello);
        TextView changeList = lDialog.getView(R.id.change_list);


        adapterOnekeyHello = new AdapterOnekeyHello(context, dataList);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off, the manager does not move items to fill column gaps by itself,
        // which is why the scroll listener below resets span assignments.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerView.setLayoutManager(layoutManager);
        // 8 dp spacing, converted to pixels with the application context.
        recyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtils.dp2px(RuntimeData.getInstance().getContext(), 8)));
        recyclerView.setAdapter(adapterOnekeyHello);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Clears the cached column assignments on every scroll-state change, so the next
                // layout places items across the three columns again.
                layoutManager.invalidateSpanAssignments();
            }
        });

        // Covers 85% of the width and 62% of the height over a half-opacity mask; the click
        // handler gets clicks only from the four view ids listed after it.
        lDialog.setMaskValue(0.5f)
                .setHeightRatio(0.62)
                .setWidthRatio(0.85)
                .setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setBgColor(Color.TRANSPARENT)
                .setOnClickListener((view, dialog3) -> {
                    switch (view.getId()) {
                        case R.id.btn_close:
                            dialog.dismiss();
                            break;
                        case R.id.change_list:
                            // Raised before the request, so callBack's reset to 0 makes the next
                            // click ask for page 1; e.g. page 3 returns 5 users, the index becomes
                            // 0, and the next click requests page 1.
                            currentPageIndex++;
                            getOnekeyHello();
                            break;
                        case R.id.change_hello_content:
                            initPickerViewHeight();
                            break;
                        case R.id.btn_send_hello:

                            // Each user whose position is not in the cancel-select set gets a chat
                            // message and has their id collected; e.g. with 9 users and positions
                            // 2 and 5 cancelled, 7 messages go out and 7 ids are reported. The
                            // message is the configured prefix followed by the saved greeting.
                            List<Long> userIdList = new ArrayList<>();
                            for (int i = 0; i < dataList.size(); i++) {
                                if (!adapterOnekeyHello.getCancelSelectItems().contains(i)) {
                                    userIdList.add(dataList.get(i).getId());
                                    SendChatMessageUtil.sendTxtMessage("" + dataList.get(i).getId(), RuntimeData.getInstance().getSystemConfigClient().getAutoHelloPreText() + RuntimeData.getInstance().getUserInfo().getAutoHelloContent());
                                }
                            }

                            //发送给服务端
                            HttpModelUtil.getInstance().helloUserIds(JsonUtil.toJson(userIdList), RuntimeData.getInstance().getUserInfo().getAutoHelloContent(), null);

                            // Dismisses right after the sends are queued; the report to the server
                            // passes a null callback, so its result is not handled here.
                            dialog.dismiss();
                            break;
                    }
                }, R.id.btn_close, R.id.btn_send_hello, R.id.change_list, R.id.change_hello_content)
                .show();

    }

    /**
     * Asks for page currentPageIndex near the stored location, passing the collected ids as JSON
     * and the saved greeting; the result arrives in callBack.
     */
    public void getOnekeyHello() {
        HttpModelUtil.getInstance().requestOneKeyHello(RuntimeData.getInstance().getLocationInfo().getLatitude(), RuntimeData.getInstance().getLocationInfo().getLongitude(), JsonUtil.toJson(hasServicerUserIdList), RuntimeData.getInstance().getUserInfo().getAutoHelloContent(), currentPageIndex, callBack);
    }

    ResponseCallBack<OneKeyHelloData> callBack = new ResponseCallBack<OneKeyHelloData>() {
        @Override
        public void onSuccess(OneKeyHelloData data) {
            // Ids below the configured customer-service maximum are added to the list sent with
            // later requests; the list grows across batches until the reset below.
            for (UserInfoOpen userInfoOpen : data.getToHelloUsers()) {
                if (userInfoOpen.getId() < RuntimeData.getInstance().getSystemConfigClient().getCustomerServiceIdMaxValue())
                    hasServicerUserIdList.add(userInfoOpen.getId());
            }

            // Clearing and refilling keeps the list object the adapter holds.
            dataList.clear();
            dataList.addAll(data.getToHelloUsers());

            adapterOnekeyHello.notifyDataSetChanged();
            adapterOnekeyHello.clearCancelSelect();

            // A batch of fewer than 9 users is treated as the last one: the index goes to 0 so the
            // next click's increment asks for page 1, and the collected ids are dropped.
            if (data.getToHelloUsers().size() < 9) {
                currentPageIndex = 0;
                hasServicerUserIdList.clear();
            }
        }

        @Override
        public boolean onFailed(int code, String message) {
            return super.onFailed(code, message);
        }

        @Override
        public void retry() {
            // Repeats the request with the current page index.
            getOnekeyHello();
        }
    };


    /**
     * Shows the option texts as a menu. The picked position indexes autoContentBean, and that
     * option's id is saved as autoHelloContentId.
     */
    private void initPickerViewHeight() {

        String[] contents = new String[autoContent.size()];
        for (int i = 0; i < autoContent.size(); i++) {
            contents[i] = autoContent.get(i);
        }

        DialogUtil.createMenuDialog(context, contents, new DialogUtil.MenuItemClickListener() {
            @Override
            public void click(int position) {
                HttpModelUtil.getInstance().editUserInfo("autoHelloContentId", "" + autoContentBean.get(position).getId(), callBackEditHello);
            }
        });
    }


    /**
     * On success, shows the new greeting in the dialog label and passes the returned user info to
     * UserInfoHandleUtil. retry is empty, so a failed change is not sent again.
     */
    ResponseCallBack<UserInfo> callBackEditHello = new ResponseCallBack<UserInfo>() {
        @Override
        public void onSuccess(UserInfo data) {
            autoHelloContent.setText("招呼内容：" + data.getAutoHelloContent());
            UserInfoHandleUtil.OnUserInfoFresh(data);
        }

        @Override
        public boolean onFailed(int code, String message) {
            return super.onFailed(code, message);
        }

        @Override
        public void retry() {
        }
    };

}
