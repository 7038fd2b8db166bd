/*
 * Builds the two full-screen dialogs that start publishing. The first lets the user choose between
 * a provider post and a help post. The second picks one home category and then opens the matching
 * publish screen. The chooser skips the second dialog and opens the publish screen directly when a
 * saved draft of that type exists; otherwise it passes 1 (provider) or 2 (help) into
 * createSelectPublishContent. The chosen category lives in the static selectCategoryIndex: the
 * second dialog resets it, its flow layout's selection listener writes it, and its publish button
 * reads it to look up the category label. For provider posts a server check decides whether a
 * recharge prompt comes before publishing.
 */
package com.quanenia.renmai.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.Category;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.dialogutil.LDialog;
import com.quanenia.renmai.common.util.AvatarConvertUtil;
import com.quanenia.renmai.common.util.CommonDialogUtil;
import com.quanenia.renmai.common.util.MeetUtils;
import com.quanenia.renmai.common.util.StringUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.util.flowlayout.FlowLayout;
import com.quanenia.renmai.common.util.flowlayout.TabFlowLayout;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.config.SpConfig;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.net.http.responsebean.RpIsNeedAlertCharge;
import com.quanenia.renmai.ui.activity.BalanceRechargeActivity;
import com.quanenia.renmai.ui.activity.publish.PublishHelpActivity;
import com.quanenia.renmai.ui.activity.publish.PublishProviderActivity;
import com.quanenia.renmai.ui.adapter.AdapterLabelItemType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class PublishDialog {
    private static final String TAG = PublishDialog.class.getSimpleName();
    /**
     * Static, so it outlives each dialog; createSelectPublishContent resets it to 2 every time it
     * builds the content dialog.
     */
    public static int selectCategoryIndex = 0;

    /**
     * Callback pair that receives the dialog, so the listener can dismiss it itself.
     */
    public interface OnButtonClickListener {
        void onConfirmClick(LDialog dialog);

        void onCancelClick(LDialog dialog);
    }

    /**
     * With a null context it shows a toast through the runtime's stored context and returns
     * without building any dialog.
     */
    public static void createSelectProviderOrHelp(Context context) {
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }

        final LDialog dialogFinal = new LDialog(context, R.layout.dialog_publish_category_select).with();
        TextView tvRegistDays = dialogFinal.findViewById(R.id.tvRegistDays);
        tvRegistDays.setText("你已经加入助助" + RuntimeData.getInstance().getUserInfo().getHasRegistDays() + "天");
        AsyncImageView avatar_iv = dialogFinal.findViewById(R.id.avatar);
        // The avatar URL is set and loaded only when the login check passes; otherwise the avatar
        // view is left as the layout created it.
        if (InterceptUtil.LoginIntercept(true))
            avatar_iv.setUrl(AvatarConvertUtil.convert(RuntimeData.getInstance().getUserInfo().getPhotos())).load();

        dialogFinal.setCancelable(true);
        // Full width and height with a half-opaque mask and a zero background colour; the click
        // listener is attached only to the three ids listed after it.
        dialogFinal.setMaskValue(0.5f)
                .setHeightRatio(1)
                .setWidthRatio(1)
                .setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setBgColor(0)
                .setOnClickListener((view, dialog) -> {
                    switch (view.getId()) {
                        case R.id.ivClose:
                            dialog.dismiss();
                            break;
                        case R.id.ivPublishProvider:
                            dialog.dismiss();
                            // A non-empty stored provider draft bypasses category selection;
                            // otherwise the content dialog opens with type 1, which pre-checks the
                            // provider radio button.
                            if (!StringUtil.empty(SpConfig.getInstance().getPublishDraftProvider())) {
                                MeetUtils.startActivity(PublishProviderActivity.class);
                            } else {
                                createSelectPublishContent(context, 1);
                            }
                            break;
                        case R.id.ivPublishHelp:
                            dialog.dismiss();
                            // Same rule for help posts; type 2 pre-checks the help radio button.
                            if (!StringUtil.empty(SpConfig.getInstance().getPublishDraftHelp())) {
                                MeetUtils.startActivity(PublishHelpActivity.class);
                            } else {
                                createSelectPublishContent(context, 2);
                            }
                            break;
                        default:
                            break;
                    }
                }, R.id.ivPublishHelp, R.id.ivClose, R.id.ivPublishProvider).show();
    }


    /**
     * publishType 2 pre-checks the help radio button; any other value, including 1, checks the
     * provider one. The same null-context toast applies.
     */
    public static void createSelectPublishContent(Context context, int publishType) {
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }

        // Matches adapter.setSelectedList(2) below, so the index and the highlighted tag agree
        // before the user touches anything.
        selectCategoryIndex = 2;
        final LDialog dialogFinal = new LDialog(context, R.layout.dialog_publish_content_select).with();
        TextView tvRegistDays = dialogFinal.findViewById(R.id.tvRegistDays);
        tvRegistDays.setText("你已经加入助助" + RuntimeData.getInstance().getUserInfo().getHasRegistDays() + "天");

        AsyncImageView avatar_iv = dialogFinal.findViewById(R.id.avatar);
        if (InterceptUtil.LoginIntercept(true))
            avatar_iv.setUrl(AvatarConvertUtil.convert(RuntimeData.getInstance().getUserInfo().getPhotos())).load();
        RadioButton rbProvider = dialogFinal.findViewById(R.id.rbPublishProvider);
        RadioButton rbHelp = dialogFinal.findViewById(R.id.rbPublishHelp);
        if (publishType == 2) {
            rbHelp.setChecked(true);
        } else {
            rbProvider.setChecked(true);
        }
        TabFlowLayout mFlowLayout = dialogFinal.findViewById(R.id.flContent);
        // Labels are added in the same order as the home category list, so a selected tag position
        // is also an index into labelList.
        List<Category> list = CategoryUtils.getHomeList();
        List<String> labelList = new ArrayList<>();
        for (Category category : list) {
            labelList.add(category.getName());
        }
        AdapterLabelItemType adapter = new AdapterLabelItemType(context, labelList);
        mFlowLayout.setAdapter(adapter);
        // With a limit of one, the loop below ends holding the single selected position; an empty
        // set leaves the previous index unchanged.
        mFlowLayout.setMaxSelectCount(1);
        adapter.setSelectedList(2);

        mFlowLayout.setOnSelectListener(new TabFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                for (Integer i : selectPosSet) {
                    selectCategoryIndex = i;
                }

            }
        });

        mFlowLayout.setOnTagClickListener(new TabFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent, boolean isSelect) {
                // Returns true only when the tapped tag is the currently stored selection. Right
                // after opening, tapping tag 2 returns true and tapping tag 0 returns false.
                if (selectCategoryIndex == position) {
                    return true;
                } else {
                    return false;
                }
            }
        });

        dialogFinal.setMaskValue(0.5f)
                .setHeightRatio(1)
                .setWidthRatio(1)
                .setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setBgColor(0)
                .setOnClickListener((view, dialog) -> {
                    switch (view.getId()) {
                        case R.id.ivClose:
                            dialog.dismiss();
                            break;
                        case R.id.tvGoPublish:
                            // Provider posts first ask the server whether the user must be warned
                            // about call charges for the chosen category label. Help posts open
                            // their publish screen immediately and close this dialog.
                            if (rbProvider.isChecked()) {
                                HttpModelUtil.getInstance().isAlertCallPhoneCharge(labelList.get(selectCategoryIndex), new ResponseCallBack<RpIsNeedAlertCharge>() {
                                    @Override
                                    public void onSuccess(RpIsNeedAlertCharge reponse) {
                                        // A flag of 1 shows the recharge prompt. Confirming opens
                                        // recharge with isBigCharge 0 and leaves this dialog open.
                                        // Declining still continues to the provider screen with
                                        // the label and closes it.
                                        if (reponse.getData().getNeedAlertCharge() == 1) {
                                            CommonDialogUtil.createTwoBtnConfirmDialog(context, "温馨提示", "商家接听精准客户电话扣费仅<font color='red'>1元/人</font>，您接听业务电话余额不足不能接听电话，为了方便接听客户业务电话尽快成单，需开通业务电话。",
                                                    "暂时放弃", "马上去", new CommonDialogUtil.OnTwoBtnListener() {
                                                        @Override
                                                        public void onConfirmBtnClick() {
                                                            MeetUtils.startActivity(BalanceRechargeActivity.class, "isBigCharge", 0);
                                                        }

                                                        @Override
                                                        public void onCancleBtnClick() {
                                                            MeetUtils.startActivity(PublishProviderActivity.class, "category", labelList.get(selectCategoryIndex));
                                                            dialogFinal.dismiss();
                                                        }
                                                    });
                                        } else {
                                            // No warning is needed, so publishing starts straight
                                            // away with the category label.
                                            MeetUtils.startActivity(PublishProviderActivity.class, "category", labelList.get(selectCategoryIndex));
                                            dialogFinal.dismiss();
                                        }
                                    }

                                    @Override
                                    public boolean onFailed(int errorCode, String msg) {
                                        // Defers to the base callback's failure handling; this
                                        // dialog stays open.
                                        return super.onFailed(errorCode, msg);
                                    }

                                    @Override
                                    public void retry() {
                                        // Re-sends with the label at the current index, so a
                                        // selection change made before the retry sends the new
                                        // label.
                                        HttpModelUtil.getInstance().isAlertCallPhoneCharge(labelList.get(selectCategoryIndex), this);
                                    }
                                });
                            } else {
                                MeetUtils.startActivity(PublishHelpActivity.class, "category", labelList.get(selectCategoryIndex));
                                dialogFinal.dismiss();
                            }
                            break;
                        default:
                            break;
                    }
                }, R.id.ivClose, R.id.tvGoPublish).show();
    }


}
