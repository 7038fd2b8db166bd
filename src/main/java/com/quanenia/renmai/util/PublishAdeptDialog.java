package com.quanenia.renmai.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.CustomizePublishContent;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.dialogutil.LDialog;
import com.quanenia.renmai.common.util.StringUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.util.flowlayout.TabFlowLayout;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.net.http.RetrofitManager;
import com.quanenia.renmai.net.http.responsebean.RpCustomizePublishContent;
import com.quanenia.renmai.ui.adapter.AdapterLabelItemType;
import com.quanenia.renmai.ui.adapter.AdapterPublishCustomAdept;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 选择内容（擅长）：“系统”页为系统预设内容（可带“全部”），“自定义”页为自己添加的内容（可新增）。
 * 点击由 PublishAdeptDialogClickListener 交给 onChooseDialogClick。
 */
public class PublishAdeptDialog {

    /** 自定义内容的类型（与聊天话题的自定义内容相同） */
    private static final int CUSTOM_TYPE = 5;

    public interface ChooseResultListener {
        /**
         * @param type 0 系统预设（contentId 0 为“全部”），1 自定义
         */
        void onChoose(long contentId, int type, String content);
    }

    /**
     * @param isShowAll        系统页第一项为“全部”（id 0）
     * @param defaultContentId 默认选中的系统内容
     * @param isShowCustom     显示“自定义”页
     */
    public static void createChooseDialog(Context context, ChooseResultListener listener, boolean isShowAll, int defaultContentId, boolean isShowCustom) {
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        LDialog dialog = new LDialog(context, R.layout.dialog_publish_adept).with();
        TextView tvSystem = dialog.getView(R.id.tv_system);
        TextView tvCustom = dialog.getView(R.id.tv_custom);
        TabFlowLayout flSystem = dialog.getView(R.id.fl_system);
        View llSystem = dialog.getView(R.id.ll_system);
        View llCustom = dialog.getView(R.id.ll_custom);
        TextView tvSelected = dialog.getView(R.id.tv_selected);
        RecyclerView rvCustom = dialog.getView(R.id.rv_custom);
        TextView tvAdd = dialog.getView(R.id.tv_add_content);
        EditText etContent = dialog.getView(R.id.et_input_content);
        TextView tvFinish = dialog.getView(R.id.tv_finish);

        List<CustomizePublishContent> systemList = new ArrayList<>();
        if (isShowAll) {
            CustomizePublishContent all = new CustomizePublishContent();
            all.setId(0L);
            all.setContent("全部");
            systemList.add(all);
        }
        systemList.addAll(RuntimeData.getInstance().getPublishContentJsonCommon());
        List<String> labels = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < systemList.size(); i++) {
            labels.add(systemList.get(i).getContent());
            if (systemList.get(i).getId() == defaultContentId) {
                index = i;
            }
        }
        AdapterLabelItemType labelAdapter = new AdapterLabelItemType(context, labels);
        flSystem.setAdapter(labelAdapter);
        flSystem.setMaxSelectCount(1);
        if (!systemList.isEmpty()) {
            labelAdapter.setSelectedList(index);
            tvSelected.setText(labels.get(index));
        }
        flSystem.setOnSelectListener(selected -> {
            for (Integer i : selected) {
                tvSelected.setText(labels.get(i));
            }
        });

        List<CustomizePublishContent> customList = new ArrayList<>();
        AdapterPublishCustomAdept adapter = new AdapterPublishCustomAdept(context, customList);
        rvCustom.setLayoutManager(new LinearLayoutManager(context));
        rvCustom.setAdapter(adapter);
        adapter.setOnItemCLickListener((position, model) -> {
            adapter.setSelectedIndex(position);
            tvSelected.setText(customList.get(position).getContent());
        });
        tvCustom.setVisibility(isShowCustom ? View.VISIBLE : View.GONE);
        tvSystem.setSelected(true);
        llCustom.setVisibility(View.GONE);

        dialog.setMaskValue(0.5f)
                .setHeightRatio(1.0)
                .setWidthRatio(1.0)
                .setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setBgColor(Color.TRANSPARENT)
                .setOnClickListener(new PublishAdeptDialogClickListener(tvSystem, tvCustom, flSystem, llSystem, llCustom, tvSelected, rvCustom,
                                tvAdd, etContent, tvFinish, index, adapter, systemList, isShowAll, customList, listener, dialog),
                        R.id.iv_close, R.id.tv_system, R.id.tv_custom, R.id.tv_add_content, R.id.tv_finish)
                .show();
    }

    static void onChooseDialogClick(TextView tvSystem, TextView tvCustom, TabFlowLayout flSystem, View llSystem, View llCustom, TextView tvSelected,
                                             RecyclerView rvCustom, TextView tvAdd, EditText etContent, TextView tvFinish, int defaultIndex,
                                             AdapterPublishCustomAdept adapter, List systemList, boolean isShowAll, List customList,
                                             ChooseResultListener listener, LDialog dialog, View view, LDialog clickedDialog) {
        switch (view.getId()) {
            case R.id.iv_close:
                clickedDialog.dismiss();
                break;
            case R.id.tv_system:
            case R.id.tv_custom:
                boolean custom = view.getId() == R.id.tv_custom;
                tvSystem.setSelected(!custom);
                tvCustom.setSelected(custom);
                llSystem.setVisibility(custom ? View.GONE : View.VISIBLE);
                llCustom.setVisibility(custom ? View.VISIBLE : View.GONE);
                if (custom) {
                    HttpModelUtil.getInstance().getMyCustomizePublishContent(CUSTOM_TYPE, new ResponseCallBack<List<CustomizePublishContent>>() {
                        @Override
                        public void onSuccess(List<CustomizePublishContent> data) {
                            customList.clear();
                            customList.addAll(data);
                            adapter.setSelectedIndex(-1);
                        }

                        @Override
                        public void retry() {
                            HttpModelUtil.getInstance().getMyCustomizePublishContent(CUSTOM_TYPE, this);
                        }
                    });
                }
                break;
            case R.id.tv_add_content:
                String text = etContent.getText().toString().trim();
                if (StringUtil.empty(text)) {
                    ToastUtil.toastShortMessage("请输入要添加的内容");
                    break;
                }
                RetrofitManager.getInstance().getServer().addCustomizePublishContent(text, CUSTOM_TYPE)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((RpCustomizePublishContent response) -> {
                            if (response.getCode() == 0 && response.getData().getCustomizePublishContent() != null) {
                                customList.add(0, response.getData().getCustomizePublishContent().get(0));
                                adapter.setSelectedIndex(0);
                                tvSelected.setText(text);
                                etContent.setText("");
                            }
                            ToastUtil.toastShortMessage(response.getMsg());
                        }, e -> ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.api_error_msg)));
                break;
            case R.id.tv_finish:
                CustomizePublishContent chosen;
                int type;
                if (tvCustom.isSelected()) {
                    if (adapter.getSelectedIndex() < 0) {
                        ToastUtil.toastShortMessage("请选择一个内容");
                        break;
                    }
                    chosen = (CustomizePublishContent) customList.get(adapter.getSelectedIndex());
                    type = 1;
                } else {
                    int selected = flSystem.getSelectedList().isEmpty() ? defaultIndex : flSystem.getSelectedList().iterator().next();
                    if (selected >= systemList.size()) {
                        break;
                    }
                    chosen = (CustomizePublishContent) systemList.get(selected);
                    type = 0;
                }
                listener.onChoose(chosen.getId(), type, chosen.getContent());
                dialog.dismiss();
                break;
        }
    }
}
