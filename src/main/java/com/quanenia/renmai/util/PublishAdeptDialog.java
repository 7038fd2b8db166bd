package com.quanenia.renmai.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.util.flowlayout.TabFlowLayout;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.net.http.RetrofitManager;
import com.quanenia.renmai.net.http.responsebean.BaseResponse;
import com.quanenia.renmai.net.http.responsebean.RpCustomizePublishContent;
import com.quanenia.renmai.ui.BaseRecyclerAdapter;
import com.quanenia.renmai.ui.adapter.AdapterLabelItemType;
import com.quanenia.renmai.ui.adapter.AdapterPublishCustomAdept;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 选择擅长内容：“常用”页是系统配置的常用内容（单选后点完成），“自定义”页是自己添加的内容（可添加、删除，点一条即选中），
 * 可选“全部”（contentId 0）。点击由 PublishAdeptDialogClickListener 交给 _lambda$createChooseDialog$3。
 */
public class PublishAdeptDialog {

    /** 自定义擅长内容在服务端的类型 */
    private static final int CUSTOM_ADEPT_TYPE = 1;

    public interface ChooseResultListener {
        /**
         * @param contentId 选中内容的 id，“全部”为 0
         * @param extra     1 表示是自己添加的内容，0 为常用内容
         */
        void onChoose(long contentId, int extra, String content);
    }

    public static void createChooseDialog(Context context, ChooseResultListener listener, boolean isShowAll, int defaultContentId, boolean canCustomize) {
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        LDialog dialog = new LDialog(context, R.layout.dialog_publish_adept).with();
        TextView tvCommon = dialog.getView(R.id.tvCommon);
        TextView tvMine = dialog.getView(R.id.tvMine);
        TabFlowLayout tflCommon = dialog.getView(R.id.tflCommon);
        View llCommon = dialog.getView(R.id.llCommon);
        View llMine = dialog.getView(R.id.llMine);
        TextView tvAll = dialog.getView(R.id.tvAll);
        RecyclerView rvMine = dialog.getView(R.id.rvMine);
        TextView tvFinish = dialog.getView(R.id.tv_finish);
        EditText etInput = dialog.getView(R.id.et_input_content);
        TextView tvAdd = dialog.getView(R.id.tv_add_content);

        List<CustomizePublishContent> commonList = RuntimeData.getInstance().getPublishContentJsonCommon();
        List<String> labels = new ArrayList<>();
        int defaultIndex = -1;
        for (int i = 0; i < commonList.size(); i++) {
            labels.add(commonList.get(i).getContent());
            if (commonList.get(i).getId() != null && commonList.get(i).getId() == defaultContentId) {
                defaultIndex = i;
            }
        }
        AdapterLabelItemType commonAdapter = new AdapterLabelItemType(context, labels);
        tflCommon.setMaxSelectCount(1);
        tflCommon.setAdapter(commonAdapter);
        if (defaultIndex >= 0) {
            commonAdapter.setSelectedList(defaultIndex);
        }
        tvAll.setVisibility(isShowAll ? View.VISIBLE : View.GONE);
        tvAll.setSelected(defaultContentId == 0);
        tvMine.setVisibility(canCustomize ? View.VISIBLE : View.GONE);
        tvCommon.setSelected(true);

        List<CustomizePublishContent> mineList = new ArrayList<>();
        AdapterPublishCustomAdept adapter = new AdapterPublishCustomAdept(context, mineList);
        rvMine.setLayoutManager(new LinearLayoutManager(context));
        rvMine.setAdapter(adapter);
        adapter.setOnItemCLickListener((BaseRecyclerAdapter.OnItemClickListener<CustomizePublishContent>) (position, data) -> {
            listener.onChoose(data.getId(), 1, data.getContent());
            dialog.dismiss();
        });
        adapter.setOnDeleteListener(position -> deleteCustomAdept(position, adapter, mineList));

        dialog.setMaskValue(0.5f)
                .setHeightRatio(1.0)
                .setWidthRatio(1.0)
                .setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setBgColor(Color.TRANSPARENT)
                .setOnClickListener(new PublishAdeptDialogClickListener(tvCommon, tvMine, tflCommon, llCommon, llMine, tvAll, rvMine,
                                tvFinish, etInput, tvAdd, defaultIndex, adapter, commonList, isShowAll, mineList, listener, dialog),
                        R.id.ivClose, R.id.tvCommon, R.id.tvMine, R.id.tvAll, R.id.tv_finish, R.id.tv_add_content)
                .show();
    }

    /** 对话框里的点击：切换常用/自定义页、选“全部”、完成（常用页选中的一项）、添加自定义内容、关闭 */
    static void _lambda$createChooseDialog$3(TextView tvCommon, TextView tvMine, TabFlowLayout tflCommon, View llCommon, View llMine,
                                             TextView tvAll, RecyclerView rvMine, TextView tvFinish, EditText etInput, TextView tvAdd,
                                             int defaultIndex, AdapterPublishCustomAdept adapter, List commonList, boolean isShowAll,
                                             List mineList, ChooseResultListener listener, LDialog dialog, View view, LDialog clickedDialog) {
        switch (view.getId()) {
            case R.id.ivClose:
                clickedDialog.dismiss();
                break;
            case R.id.tvCommon:
            case R.id.tvMine:
                boolean mine = view.getId() == R.id.tvMine;
                tvCommon.setSelected(!mine);
                tvMine.setSelected(mine);
                llCommon.setVisibility(mine ? View.GONE : View.VISIBLE);
                llMine.setVisibility(mine ? View.VISIBLE : View.GONE);
                tvFinish.setVisibility(mine ? View.GONE : View.VISIBLE);
                if (mine) {
                    loadCustomAdept(adapter, mineList);
                }
                break;
            case R.id.tvAll:
                listener.onChoose(0, 0, tvAll.getText().toString());
                clickedDialog.dismiss();
                break;
            case R.id.tv_finish:
                if (tflCommon.getSelectedList().isEmpty()) {
                    ToastUtil.toastShortMessage(isShowAll ? "请选择一项内容，或选择全部" : "请选择一项内容");
                    return;
                }
                CustomizePublishContent chosen = (CustomizePublishContent) commonList.get(tflCommon.getSelectedList().iterator().next());
                listener.onChoose(chosen.getId(), 0, chosen.getContent());
                clickedDialog.dismiss();
                break;
            case R.id.tv_add_content:
                if (TextUtils.isEmpty(etInput.getText().toString().trim())) {
                    ToastUtil.toastShortMessage("请输入要添加的内容");
                    return;
                }
                addCustomAdept(etInput, adapter, mineList);
                break;
        }
    }

    @SuppressWarnings("unchecked")
    private static void loadCustomAdept(AdapterPublishCustomAdept adapter, List mineList) {
        HttpModelUtil.getInstance().getMyCustomizePublishContent(CUSTOM_ADEPT_TYPE, new ResponseCallBack<List<CustomizePublishContent>>() {
            @Override
            public void onSuccess(List<CustomizePublishContent> data) {
                mineList.clear();
                mineList.addAll(data);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void retry() {
                HttpModelUtil.getInstance().getMyCustomizePublishContent(CUSTOM_ADEPT_TYPE, this);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private static void addCustomAdept(EditText etInput, AdapterPublishCustomAdept adapter, List mineList) {
        RetrofitManager.getInstance().getServer().addCustomizePublishContent(etInput.getText().toString().trim(), CUSTOM_ADEPT_TYPE)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RpCustomizePublishContent>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(RpCustomizePublishContent response) {
                if (response.getCode() == 0 && response.getData().getCustomizePublishContent() != null) {
                    mineList.clear();
                    mineList.addAll(response.getData().getCustomizePublishContent());
                    adapter.notifyDataSetChanged();
                    etInput.setText("");
                }
                ToastUtil.toastShortMessage(response.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.api_error_msg));
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private static void deleteCustomAdept(int position, AdapterPublishCustomAdept adapter, List<CustomizePublishContent> mineList) {
        if (position < 0 || position >= mineList.size()) {
            return;
        }
        RetrofitManager.getInstance().getServer().deleteCustomizePublishContent(mineList.get(position).getId(), CUSTOM_ADEPT_TYPE)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(BaseResponse response) {
                if (response.getCode() == 0) {
                    mineList.remove(position);
                    adapter.notifyDataSetChanged();
                }
                ToastUtil.toastShortMessage(response.getMsg());
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.api_error_msg));
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
