/*
 * Shows a full-screen filter dialog for content type, distance, verification, meet gift and
 * membership tier, and reports the choices through ChooseResultListener when finish is tapped.
 * createChooseDialog seeds the static fields from its arguments and renders them into the views.
 * Every control then writes straight back into those fields, so the finish handler reads the
 * fields rather than the views. changeSelect is the one place that stores the tier and keeps at
 * most one of the four tier views selected. The content row hands off to PublishAdeptDialog, whose
 * callback updates both the label and the id.
 */
package com.quanenia.renmai.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.CustomizePublishContent;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.dialogutil.LDialog;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.widget.SingleSliderSeekBar;

import java.util.List;

/**
 * Filter dialog whose state lives in static fields. Every createChooseDialog call overwrites them
 * from its arguments; defaultContent is kept only while defaultContentId stays the same.
 */
public class InterestChooseDialog {

    private static final String TAG = InterestChooseDialog.class.getSimpleName();
    /**
     * Reset when defaultContentId changes: if the new id matches no item, "全部" is shown. The
     * same id keeps its label, which covers a custom content picked earlier.
     */
    private static String defaultContent = "全部";
    /**
     * Content id reported on finish. It is also compared on the next call to decide whether
     * defaultContent is reset.
     */
    private static int defaultContentId;
    /**
     * Kept as a double when it comes from the caller, set to whole km by the slider, and truncated
     * to int on finish.
     */
    private static double defaultDistance;
    /**
     * Treated as on only when equal to 1. Taps change it with (x+1)%2.
     */
    private static int defaultAuth;
    /**
     * Tier index as used by changeSelect: 0 no limit, 1 gold, 2 diamond, 3 all.
     */
    private static int defaultVipGrade;
    private static int defaultMeetGift;

    /**
     * Called once on finish with the static values. In the argument order, meetGift comes before
     * vipGrade.
     */
    public interface ChooseResultListener{
        void onFinish(int contentId,int distance,int auth,int meetGift,int vipGrade);
    }

    /**
     * 创建选择对话框
     *
     * @param context         上下文
     * @param defaultDistance 默认展示到距离
     * @param defaultAuth     默认认证选项
     * @param defaultVipGrade 默认会员选项
     */
    public static void createChooseDialog(final Context context, double defaultDistance,int defaultAuth,int defaultVipGrade,int defaultMeetGift   , int defaultContentId ,boolean isShowAuth,ChooseResultListener chooseResultListener) {
        // Without a context no dialog is built and the listener is never called. A toast built
        // from the application context is shown instead.
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        final LDialog dialog = new LDialog(context, R.layout.dialog_interest_choose).with();
        // Compared before the field is overwritten, so the previous id decides whether the old
        // label is dropped.
        if (InterestChooseDialog.defaultContentId != defaultContentId) {
            defaultContent = "全部";
        }
        InterestChooseDialog.defaultContentId = defaultContentId;
        List<CustomizePublishContent> customizePublishContentList = RuntimeData.getInstance().getPublishContentJsonCommon();
        for (int i = 0; i < customizePublishContentList.size(); i++) {
            if (InterestChooseDialog.defaultContentId == customizePublishContentList.get(i).getId()) {
                defaultContent = customizePublishContentList.get(i).getContent();
                break;
            }
        }
        InterestChooseDialog.defaultDistance = defaultDistance;
        InterestChooseDialog.defaultAuth = defaultAuth;
        InterestChooseDialog.defaultVipGrade = defaultVipGrade;
        InterestChooseDialog.defaultMeetGift = defaultMeetGift;
        ConstraintLayout cl_auth,cl_meet_gift,cl_vip;
        ImageView iv_auth,iv_meet_gift;
        TextView tv_no_limit,tv_gold_vip,tv_diamod_vip,tv_all_vip,tv_choose_content,tv_finish,tv_distance;
        RelativeLayout rl_choose;
        tv_distance = dialog.getView(R.id.tv_distance);
        cl_auth = dialog.getView(R.id.cl_auth);
        cl_meet_gift = dialog.getView(R.id.cl_meet_gift);
        cl_vip = dialog.getView(R.id.cl_vip);
        iv_auth = dialog.getView(R.id.iv_auth);
        iv_meet_gift = dialog.getView(R.id.iv_meet_gift);
        tv_no_limit = dialog.getView(R.id.tv_no_limit);
        tv_finish = dialog.getView(R.id.tv_finish);
        tv_all_vip = dialog.getView(R.id.tv_all_vip);
        tv_gold_vip = dialog.getView(R.id.tv_gold_vip);
        tv_diamod_vip = dialog.getView(R.id.tv_diamod_vip);
        tv_choose_content = dialog.getView(R.id.tv_choose_content);
        rl_choose = dialog.getView(R.id.rl_choose);

        tv_choose_content.setText(defaultContent);
        // isShowAuth picks between two layouts: the verification row alone, or the meet-gift and
        // tier rows without it.
        cl_auth.setVisibility(isShowAuth?View.VISIBLE:View.GONE);
        cl_meet_gift.setVisibility(isShowAuth?View.GONE:View.VISIBLE);
        cl_vip.setVisibility(isShowAuth?View.GONE:View.VISIBLE);
        iv_auth.setSelected(InterestChooseDialog.defaultAuth == 1);
        iv_meet_gift.setSelected(InterestChooseDialog.defaultMeetGift == 1);
        final SingleSliderSeekBar seekBar = dialog.getView(R.id.seek_distance);
        // The slider tops out at 300 km, and the seeded distance sets its starting position.
        seekBar.setMaxValue(300);
        seekBar.setProgress(InterestChooseDialog.defaultDistance);
        iv_meet_gift.setSelected(InterestChooseDialog.defaultMeetGift == 1);
        changeSelect(InterestChooseDialog.defaultVipGrade,tv_no_limit,tv_gold_vip,tv_diamod_vip,tv_all_vip);
        // Zero means no limit. Any other value is shown from the double, so 50.0 renders as
        // (50.0km以内), while a moved slider shows (50km以内).
        if(InterestChooseDialog.defaultDistance == 0){
            tv_distance.setText("距离不限");
        }else{
            tv_distance.setText("("+InterestChooseDialog.defaultDistance + "km以内"+")");
        }

        seekBar.setOnSeekBarChangeListener(new SingleSliderSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressBefore() {

            }

            @Override
            public void onProgressChanged(SingleSliderSeekBar singleSeekbar, int progress) {
                // Stored as whole km. Nothing reaches the listener until finish is tapped.
                InterestChooseDialog.defaultDistance = progress;
                if(progress == 0){
                    tv_distance.setText("距离不限");
                }else{
                    tv_distance.setText("(" + progress + "km以内"+")");
                }
            }

            @Override
            public void onProgressAfter() {

            }
        });
        dialog.setMaskValue(0.5f)
                .setHeightRatio(1.0f)
                .setWidthRatio(1.0f)
                .setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setBgColor(0)
                .setOnClickListener((view, dialog1) -> {
                    switch (view.getId()) {
                        // Back and the background close without calling the listener. The next
                        // createChooseDialog call overwrites the changed fields from its
                        // arguments, except the label when the id is unchanged.
                        case R.id.iv_back:
                        case R.id.cl_parent:
                            dialog1.dismiss();
                            break;
                        case R.id.tv_finish:
                            chooseResultListener.onFinish(InterestChooseDialog.defaultContentId,(int)InterestChooseDialog.defaultDistance,InterestChooseDialog.defaultAuth,InterestChooseDialog.defaultMeetGift,InterestChooseDialog.defaultVipGrade);
                            dialog1.dismiss();
                            break;
                        case R.id.iv_auth:
                            // Flips between 0 and 1 (0 becomes 1, 1 becomes 0). Any other starting
                            // value, such as 2, becomes 1 because (2+1)%2 is 1.
                            InterestChooseDialog.defaultAuth = (InterestChooseDialog.defaultAuth + 1)%2;
                            iv_auth.setSelected(InterestChooseDialog.defaultAuth == 1);
                            break;
                        case R.id.iv_meet_gift:
                            InterestChooseDialog.defaultMeetGift = (InterestChooseDialog.defaultMeetGift + 1)%2;
                            iv_meet_gift.setSelected(InterestChooseDialog.defaultMeetGift == 1);
                            break;
                        case R.id.rl_choose:
                            // The picker's callback sets the label, id and content together, so
                            // the finish button and the next call agree. Its id is cast to int.
                            PublishAdeptDialog.createChooseDialog(context, (contentId, extra, content) -> {
                                tv_choose_content.setText(content);
                                InterestChooseDialog.defaultContentId =(int)contentId;
                                InterestChooseDialog.defaultContent =content;
                            },true,InterestChooseDialog.defaultContentId,true);
                            break;
                        case R.id.tv_no_limit:
                            // Tap targets map to indexes 0 no limit, 1 gold, 2 diamond and 3 all,
                            // matching the order in which the views are passed.
                            changeSelect(0,tv_no_limit,tv_gold_vip,tv_diamod_vip,tv_all_vip);
                            break;
                        case R.id.tv_gold_vip:
                            changeSelect(1,tv_no_limit,tv_gold_vip,tv_diamod_vip,tv_all_vip);
                            break;
                        case R.id.tv_diamod_vip:
                            changeSelect(2,tv_no_limit,tv_gold_vip,tv_diamod_vip,tv_all_vip);
                            break;
                        case R.id.tv_all_vip:
                            changeSelect(3,tv_no_limit,tv_gold_vip,tv_diamod_vip,tv_all_vip);
                            break;
                    }
                }, R.id.iv_back, R.id.cl_parent,R.id.iv_auth,R.id.iv_meet_gift,R.id.tv_no_limit,R.id.tv_all_vip,R.id.tv_gold_vip,R.id.tv_diamod_vip,R.id.tv_finish,R.id.rl_choose)
                .show();
    }

    /**
     * Stores the tier, clears all four views, then selects the one at the tier's index. A value
     * outside 0 to 3 is still stored but leaves none selected. At least four views are needed,
     * passed in the order no limit, gold, diamond, all.
     */
    private static void changeSelect(int vipGrade,TextView... listView){
        defaultVipGrade = vipGrade;
        listView[0].setSelected(false);
        listView[3].setSelected(false);
        listView[2].setSelected(false);
        listView[1].setSelected(false);
        switch (vipGrade){
            case 0:
                listView[0].setSelected(true);
                listView[3].setSelected(false);
                listView[2].setSelected(false);
                listView[1].setSelected(false);
                break;
            case 1:
                listView[0].setSelected(false);
                listView[3].setSelected(false);
                listView[2].setSelected(false);
                listView[1].setSelected(true);
                break;
            case 2:
                listView[0].setSelected(false);
                listView[3].setSelected(false);
                listView[2].setSelected(true);
                listView[1].setSelected(false);
                break;
            case 3:
                listView[0].setSelected(false);
                listView[3].setSelected(true);
                listView[2].setSelected(false);
                listView[1].setSelected(false);
                break;

        }
    }

}
