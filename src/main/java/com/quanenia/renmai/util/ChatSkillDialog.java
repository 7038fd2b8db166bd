/*
 * Shows a full-screen dialog for picking at most three chat topics and hands the chosen topic ids
 * to a ChooseSkillListener. createChooseDialog builds the views and then calls
 * getMyCustomizePublishContent, which fills the list from either the preset or the user's own
 * content. The add and delete helpers then change that same list on server success. The content
 * list, the id list selectList and the adapter are created once per dialog and passed to every
 * helper, so all of them read and write the same state. Because of that, each helper rebuilds the
 * adapter's position selection from selectList after the list changes.
 */
package com.quanenia.renmai.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.CustomizePublishContent;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.dialogutil.LDialog;
import com.quanenia.renmai.common.util.AppExecutorsUtil;
import com.quanenia.renmai.common.util.CommonDialogUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.util.flowlayout.TabFlowLayout;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.net.http.RetrofitManager;
import com.quanenia.renmai.net.http.responsebean.BaseResponse;
import com.quanenia.renmai.net.http.responsebean.RpCustomizePublishContent;
import com.quanenia.renmai.ui.adapter.AdapterChatSkillDialog;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stateless holder of static helpers; each dialog keeps its own state in the local lists created
 * by createChooseDialog.
 */
public class ChatSkillDialog {

    private static final String TAG = ChatSkillDialog.class.getSimpleName();

    /**
     * defaultList holds content texts, not ids: items whose text matches are preselected each time
     * the list loads. A null context only shows a toast and no dialog is built.
     */
    public static void createChooseDialog(Context context, List<String> defaultList, ChooseSkillListener listener) {
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        LDialog dialog = new LDialog(context, R.layout.dialog_chatskill);
        LDialog helper = dialog.with();
        EditText etInputContent = helper.getView(R.id.et_input_content);
        TextView tvAddContent = helper.getView(R.id.tv_add_content);
        TabFlowLayout flLabel = helper.getView(R.id.fl_label);
        // Backs the adapter and is shared by reference with every helper, so adding to or removing
        // from it here is what the flow layout displays.
        List<CustomizePublishContent> chatSkillList = new ArrayList<>();
        final AdapterChatSkillDialog adapter = new AdapterChatSkillDialog(context, chatSkillList);
        flLabel.setAdapter(adapter);
        flLabel.setMaxSelectCount(3);
        // Holds the ids of the selected items, not their positions, so the selection survives
        // inserts and removals that shift positions.
        List<Long> selectList = new ArrayList<>();
        // The flow layout reports positions, so the list is cleared and refilled on each change,
        // mapping every selected position to the id at that position in chatSkillList.
        flLabel.setOnSelectListener(selected -> {
            selectList.clear();
            for (Integer item : selected) {
                selectList.add(chatSkillList.get(item).getId());
            }
        });
        // The text on this view decides which list loads next and is flipped after each successful
        // load, so it always names the other mode.
        TextView changeSelectMode = helper.getView(R.id.change_select_mode);
        changeSelectMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getMyCustomizePublishContent(changeSelectMode,etInputContent,tvAddContent,adapter,chatSkillList,defaultList,selectList);
            }
        });
        // First load, done before the dialog is shown; it uses whatever text the layout gives this
        // view at start.
        getMyCustomizePublishContent(changeSelectMode,etInputContent,tvAddContent,adapter,chatSkillList,defaultList,selectList);
        // The confirm dialog is opened on the top activity rather than on the passed context; the
        // delete request starts only on confirm, and cancel does nothing.
        adapter.setOnDeleteListener(position -> CommonDialogUtil.createTwoBtnConfirmDialog(RuntimeData.getInstance().getTopActivity(),
                "是否确认删除该内容？", new CommonDialogUtil.OnTwoBtnListener() {
                    @Override
                    public void onConfirmBtnClick() {
                        deleteCustomizePublishContent(position,adapter,chatSkillList,selectList);
                    }
                    @Override
                    public void onCancleBtnClick() {
                    }
                }));
        // Only the three ids listed at the end of this chain get this click handler.
        helper.setMaskValue(0.5f).setHeightRatio(1.0).setWidthRatio(1.0).setGravity(Gravity.CENTER).setAnimationsStyle(R.style.dialog_translate)
                .setBgColor(Color.TRANSPARENT).setOnClickListener((dialogView, dialog1) -> {
            switch (dialogView.getId()) {
                case R.id.tv_finish:
                    // Finishing needs at least one selected id; the dialog stays open otherwise.
                    if (selectList.size() <= 0) {
                        ToastUtil.toastShortMessage("请选择至少一个话题");
                        return;
                    }
                    // The listener gets the shared selectList itself, and the dialog is dismissed
                    // right after.
                    listener.onSelected(selectList);
                    dialog.dismiss();
                    break;
                case R.id.tv_add_content:
                    // Only a zero-length input is rejected here; input of spaces only still goes
                    // to the server.
                    if(TextUtils.isEmpty(etInputContent.getText().toString())){
                        ToastUtil.toastShortMessage("请输入要添加的内容");
                        return;
                    }
                    addCustomizePublishContent(etInputContent,adapter,chatSkillList,selectList);
                    break;
                case R.id.linearLayout2:
                    dialog.dismiss();
                    break;
            }
        }, R.id.tv_add_content, R.id.tv_finish,R.id.linearLayout2).show();
    }

    //获取定制内容（系统预设或自定义）
    public static void getMyCustomizePublishContent(TextView changeSelectMode,EditText etInputContent, TextView tvAddContent, AdapterChatSkillDialog mAdapter,List<CustomizePublishContent> contentList,List<String> defaultList,List<Long> selectList){
        if(changeSelectMode.getText().toString().equals("系统预设")){
            // The argument 6 is passed to this request and to its retry unchanged.
            HttpModelUtil.getInstance().getCommonCustomizePublishContent(6,new ResponseCallBack<List<CustomizePublishContent>>() {
                @Override
                public void onSuccess(List<CustomizePublishContent> data) {
                    contentList.clear();
                    contentList.addAll(data);
                    // Cleared together with the list so no id from the previous list stays
                    // selected.
                    selectList.clear();
                    Set<Integer> selected = new HashSet<>();
                    for(int i = 0;i < contentList.size();i++){
                        if(defaultList.contains(contentList.get(i).getContent())){
                            selected.add(i);
                            selectList.add(contentList.get(i).getId());
                        }
                    }
                    mAdapter.setSelectedList(selected);
                    // The view changes are posted to the main thread, while the list and adapter
                    // updates above run on whatever thread delivers onSuccess.
                    AppExecutorsUtil.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            changeSelectMode.setText("自定义");
                            etInputContent.setVisibility(View.GONE);
                            tvAddContent.setVisibility(View.GONE);
                        }
                    });
                }

                @Override
                public boolean onFailed(int errorCode, String msg) {
                    // Failure handling is left to the base callback; the list and the mode label
                    // stay as they were.
                    return super.onFailed(errorCode, msg);
                }

                @Override
                public void retry() {
                    // Retry sends the same request again with this same callback object, so
                    // success is handled the same way.
                    HttpModelUtil.getInstance().getCommonCustomizePublishContent(6,this);
                }
            });
        }else{
            // Loads the user's own content, passing 5, the same value the add and delete requests
            // send.
            HttpModelUtil.getInstance().getMyCustomizePublishContent(5,new ResponseCallBack<List<CustomizePublishContent>>() {
                @Override
                public void onSuccess(List<CustomizePublishContent> data) {
                    contentList.clear();
                    contentList.addAll(data);
                    selectList.clear();
                    Set<Integer> selected = new HashSet<>();
                    for(int i = 0;i < contentList.size();i++){
                        if(defaultList.contains(contentList.get(i).getContent())){
                            selected.add(i);
                            selectList.add(contentList.get(i).getId());
                        }
                    }
                    mAdapter.setSelectedList(selected);
                    AppExecutorsUtil.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            changeSelectMode.setText("系统预设");
                            etInputContent.setVisibility(View.VISIBLE);
                            tvAddContent.setVisibility(View.VISIBLE);
                        }
                    });
                }

                @Override
                public boolean onFailed(int errorCode, String msg) {
                    return super.onFailed(errorCode, msg);
                }

                @Override
                public void retry() {
                    HttpModelUtil.getInstance().getMyCustomizePublishContent(5,this);
                }
            });
        }
    }

    //添加定制内容
    public static void addCustomizePublishContent(EditText content, AdapterChatSkillDialog mAdapter, List<CustomizePublishContent> contentList, List<Long> selectList){
        RetrofitManager.getInstance().getServer().addCustomizePublishContent(
                content.getText().toString(),5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpCustomizePublishContent>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(RpCustomizePublishContent response) {
                        if(response.getCode() == 0){
                            // Only the first element of the returned content list is used.
                            if(response.getData().getCustomizePublishContent() != null){
                                Log.d(TAG, "onNext: getCustom " + response.getData().getCustomizePublishContent());
                                // Inserting at the front moves every existing item down one
                                // position. For example, selected positions {0, 2} become {1, 3},
                                // so the selection is rebuilt from ids. The new item's id is not
                                // added to selectList, so it appears unselected.
                                contentList.add(0,response.getData().getCustomizePublishContent().get(0));
                                Set<Integer> selected = new HashSet<>();
                                for(int i = 0;i < contentList.size();i++){
                                    if(selectList.contains(contentList.get(i).getId())){
                                        selected.add(i);
                                    }
                                }
                                mAdapter.setSelectedList(selected);
                                // The input is cleared only after a successful add, so a failed
                                // add keeps the text for another try.
                                content.setText("");
                            }
                        }
                        // The server message is shown whatever the response code.
                        ToastUtil.toastShortMessage(response.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError: add " + e.toString());
                        ToastUtil.toastShortMessage("添加失败，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    //删除定制内容
    public static void deleteCustomizePublishContent(int position, AdapterChatSkillDialog mAdapter,
                                                     List<CustomizePublishContent> contentList,List<Long> selectList){
        // The id is read before the request is sent, and the success path finds the item by this
        // id rather than by position.
        final Long id = contentList.get(position).getId();
        RetrofitManager.getInstance().getServer().deleteCustomizePublishContent(id,5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        Log.d(TAG, "onNext: delete " + response.toString());
                        if(response.getCode() == 0){
                            // The id read when the request was built is removed, and the item is
                            // found by that id. After the removal, later positions shift down by one, so the
                            // selection is rebuilt from ids: {1, 3} becomes {2} after deleting
                            // position 1.
                            selectList.remove(id);
                            for (int i = 0; i < contentList.size(); i++) {
                                if (id.equals(contentList.get(i).getId())) {
                                    contentList.remove(i);
                                    break;
                                }
                            }
                            Set<Integer> selected = new HashSet<>();
                            for(int i = 0;i < contentList.size();i++){
                                if(selectList.contains(contentList.get(i).getId())){
                                    selected.add(i);
                                }
                            }
                            mAdapter.setSelectedList(selected);
                        }else{
                            ToastUtil.toastShortMessage(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network error is only logged, so the item stays in the list and no
                        // message is shown.
                        Log.d(TAG, "onNext: error " + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Called once, when the user finishes with at least one topic selected.
     */
    public interface ChooseSkillListener {
        void onSelected(List<Long> selected);
    }

}
