/*
 * Shows a rating dialog with four fixed labels in a single-choice flow layout and a star bar, and
 * sends the chosen label and star level to the server on submit. The target's kind is chosen from
 * targetId, and the optional listener runs only after a successful submit.
 */
package com.quanenia.renmai.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.dialogutil.LDialog;
import com.quanenia.renmai.common.enums.RateTypeEnum;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.util.flowlayout.TabFlowLayout;
import com.quanenia.renmai.common.widget.CustomRatingBar;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.ui.adapter.AdapterCommentItem;

import java.util.ArrayList;
import java.util.List;

public class CommentDialog {

    private static final String TAG = CommentDialog.class.getSimpleName();

    /**
     * Same as the four-argument form with no finish listener.
     */
    public static void createCommentDialog(Context context, Long id, Long targetId) {
        createCommentDialog(context, id, targetId, null);
    }

    public static void createCommentDialog(Context context, Long id, Long targetId, OnCommentFinishListener listener) {
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        LDialog dialog = new LDialog(context, R.layout.dialog_comment).with();
        List<String> labelList = new ArrayList<>();
        labelList.add("真实可靠");
        labelList.add("专业");
        labelList.add("响应及时");
        labelList.add("态度好");
        TabFlowLayout tflCommentContent = dialog.findViewById(R.id.tflCommentContent);
        AdapterCommentItem adapter = new AdapterCommentItem(context,labelList);
        tflCommentContent.setAdapter(adapter);
        // With a maximum of one and the first label preselected, a submit sends that label unless
        // the user changes it.
        tflCommentContent.setMaxSelectCount(1);
        adapter.setSelectedList(new int[]{0});
        CustomRatingBar rateBar = dialog.findViewById(R.id.rateBar);
        dialog.setMaskValue(0.5f).setHeightRatio(1.0).setWidthRatio(1.0).setGravity(Gravity.CENTER).setAnimationsStyle(R.style.dialog_translate)
                .setBgColor(Color.TRANSPARENT).setOnClickListener((dialogView, dialog1) -> {
            switch (dialogView.getId()) {
                case R.id.ivClose:
                    dialog1.dismiss();
                    break;
                case R.id.tvSubmit:
                    String result = "";
                    // Picks the label of the last selected position; with no selection the label
                    // sent is the empty string.
                    for(Integer sel : tflCommentContent.getSelectedList()){
                        result = labelList.get(sel);
                    }
                    // The star value is cast to int before the integer division, so 5 stars gives
                    // level 2 and 4 stars also gives 2.
                    int level = (int)rateBar.getStars()/2;
                    // A targetId of 0 marks the rating as USER, and any other value marks it as
                    // PUBLISH_CONTENT; targetId and id are passed in that order.
                    HttpModelUtil.getInstance().addRate(targetId,id,level,result,targetId == 0? RateTypeEnum.USER:RateTypeEnum.PUBLISH_CONTENT,new ResponseCallBack<String>(){
                        @Override
                        public void onSuccess(String data) {
                            // The dialog closes and the listener runs only on success; after a
                            // failure the dialog stays open.
                            ToastUtil.toastLongMessage(data);
                            dialog.dismiss();
                            if(listener != null){
                                listener.finish();
                            }
                        }

                        @Override
                        public boolean onFailed(int errorCode, String msg) {
                            return super.onFailed(errorCode,msg);
                        }

                        @Override
                        public void retry() {

                        }
                    });
                    break;
            }
        }, R.id.ivClose, R.id.tvSubmit).show();
    }

    public interface OnCommentFinishListener{
        void finish();
    }

}
