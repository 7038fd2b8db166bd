/*
 * Builds full-screen category pickers on one shared dialog layout: one chooses a publishing
 * subcategory under a given parent category, the other filters the home page across all fields.
 * Each method inflates the layout through LDialog and fills TabFlowLayout tag groups from
 * CategoryUtils lists. Each group is wired so that a tap forwards the chosen Category to the
 * caller's OnSelectCategoryListener and then dismisses the dialog. Nothing is kept between calls;
 * every call builds a fresh dialog, and the listener is the only way a result leaves it.
 */
package com.quanenia.renmai.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.Category;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.dialogutil.LDialog;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.util.flowlayout.TabFlowLayout;
import com.quanenia.renmai.ui.adapter.CategoryTagAdapter;

import java.util.List;
import java.util.Set;

public class SelectSubCategoryDialog {
    private static final String TAG = SelectSubCategoryDialog.class.getSimpleName();

    /**
     * 创建发布时的选择领域界面
     */
    public static void createDialog(Context context, Category category,OnSelectCategoryListener listener){
        // Without a context no dialog can be inflated, so the user gets a toast instead, built
        // from the application context held by RuntimeData.
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        LDialog ldlCategory = new LDialog(context, R.layout.dialog_select_category).with();

        TextView tvDesc = ldlCategory.getView(R.id.desc);
        TextView tvTitle = ldlCategory.getView(R.id.title);
        // The default title is the parent name plus a suffix; the switch below replaces it for the
        // listed names, and any other name keeps this default.
        tvTitle.setText(category.getName()+"人脉发布选择");

        // A switch on a String calls hashCode and equals on the value, so a null name throws
        // NullPointerException here, even though the concatenation above would have tolerated it.
        switch (category.getName()){
            case "兴趣找人":
                tvTitle.setText("愿意提供的兴趣技能活动选择");
                break;
            case "商务找人":
                tvTitle.setText("提供的商务服务选择");
                break;
            case "生活找人":
                tvTitle.setText("提供的生活服务内容发布选择");
                break;
            case "情感找人":
                tvTitle.setText("提供的情感服务选择");
                break;
            case "消费找人":
                tvTitle.setText("提供的消费打折优惠人脉选择");
                break;
            case "引流找人":
                tvTitle.setText("提供的引流渠道选择");
                break;
            case "部门找人":
                // This case keeps the default title and reveals the description line instead; for
                // every other name the description keeps the visibility the layout gives it.
                tvDesc.setVisibility(View.VISIBLE);
                tvDesc.setText("为政府排忧解难，分享人脉、经验、建议、办事流程");
                break;
            case "IT找人":
                tvTitle.setText("提供的IT服务内容发布选择");
                break;
        }

        TextView tvOne = ldlCategory.getView(R.id.tvOne);
        TextView tvTwo = ldlCategory.getView(R.id.tvTwo);
        TextView tvThree = ldlCategory.getView(R.id.tvThree);
        TextView tvFour = ldlCategory.getView(R.id.tvFour);

        TabFlowLayout tflLabelOne = ldlCategory.getView(R.id.tflLabelOne);
        TabFlowLayout tflLabelTwo = ldlCategory.getView(R.id.tflLabelTwo);
        TabFlowLayout tflLabelThree = ldlCategory.getView(R.id.tflLabelThree);
        TabFlowLayout tflLabelFour = ldlCategory.getView(R.id.tflLabelFour);
        //数据获取
        List<Category> myDataOne = null,myDataTwo = null,myDataThree = null,myDataFour = null;
        // Three parent names are split into several labelled groups, each filled from a named
        // second-level list. Every other name uses only the unlabelled first group with the
        // parent's direct subcategories. Headers and groups not touched in a branch keep the
        // layout's own visibility.
        if ((category.getName()).equals("部门找人")){
            tvOne.setText("热门人脉");
            tvTwo.setText("一般人脉");
            tvOne.setVisibility(View.VISIBLE);
            tvTwo.setVisibility(View.VISIBLE);
            tflLabelTwo.setVisibility(View.VISIBLE);
            myDataOne = CategoryUtils.getSmallSubCategoryList("热门人脉");
            myDataTwo = CategoryUtils.getSmallSubCategoryList("一般人脉");
        }else if ((category.getName()).equals("IT找人")){
            tvOne.setText("软件开发");
            tvTwo.setText("美工设计");
            tvOne.setVisibility(View.VISIBLE);
            tvTwo.setVisibility(View.VISIBLE);
            tflLabelTwo.setVisibility(View.VISIBLE);
            myDataOne = CategoryUtils.getSmallSubCategoryList("软件开发");
            myDataTwo = CategoryUtils.getSmallSubCategoryList("美工设计");
        }else if ((category.getName()).equals("生活找人")) {
            tvOne.setText("生活找人");
            tvTwo.setText("保洁搬家");
            tvThree.setText("租房卖铺");
            tvFour.setText("丽人养颜");
            tvOne.setVisibility(View.VISIBLE);
            tvTwo.setVisibility(View.VISIBLE);
            tvThree.setVisibility(View.VISIBLE);
            tvFour.setVisibility(View.VISIBLE);
            tflLabelTwo.setVisibility(View.VISIBLE);
            tflLabelThree.setVisibility(View.VISIBLE);
            tflLabelFour.setVisibility(View.VISIBLE);
            myDataOne = CategoryUtils.getSmallSubCategoryList("生活找人");
            myDataTwo = CategoryUtils.getSmallSubCategoryList("保洁搬家");
            myDataThree = CategoryUtils.getSmallSubCategoryList("租房卖铺");
            myDataFour = CategoryUtils.getSmallSubCategoryList("丽人养颜");
        }
        else {
            // Hides all four headers and groups two to four, so only the first group remains; this
            // method never hides the first group itself.
            tvOne.setVisibility(View.GONE);
            tvTwo.setVisibility(View.GONE);
            tvThree.setVisibility(View.GONE);
            tvFour.setVisibility(View.GONE);
            tflLabelTwo.setVisibility(View.GONE);
            tflLabelThree.setVisibility(View.GONE);
            tflLabelFour.setVisibility(View.GONE);
            //数据获取
            myDataOne = CategoryUtils.getSubCategoryList(category.getName());
        }

        // A null or empty list leaves that group without an adapter or listener, so it offers
        // nothing to pick. For example, in the default branch myDataTwo to myDataFour stay null,
        // so only this block runs.
        if(myDataOne!=null&&myDataOne.size()>0){
            tflLabelOne.setMaxSelectCount(1);
            tflLabelOne.setAdapter(new CategoryTagAdapter(context,myDataOne));
            // Copied into a new local because myDataOne is assigned more than once, so it is not
            // effectively final and the anonymous listener cannot capture it.
            List<Category> selectDataOne = myDataOne;
            tflLabelOne.setOnSelectListener(new TabFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    // Each selected position indexes the same list the adapter was built from, so
                    // position 0 maps to the first tag. The dialog closes after forwarding, which
                    // ends the pick after one tap.
                    for (Integer integer : selectPosSet) {
                        listener.onCategorySelect(selectDataOne.get(integer));
                    }
                    ldlCategory.dismiss();
                }
            });
        }

        // Same pattern as the first group; the four blocks differ only in the list and the layout
        // views they use.
        if(myDataTwo!=null&&myDataTwo.size()>0){
            tflLabelTwo.setMaxSelectCount(1);
            tflLabelTwo.setAdapter(new CategoryTagAdapter(context,myDataTwo));
            List<Category> selectDataTwo = myDataTwo;
            tflLabelTwo.setOnSelectListener(new TabFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    for (Integer integer : selectPosSet) {
                        listener.onCategorySelect(selectDataTwo.get(integer));
                    }
                    ldlCategory.dismiss();
                }
            });
        }

        if(myDataThree!=null&&myDataThree.size()>0){
            tflLabelThree.setMaxSelectCount(1);
            tflLabelThree.setAdapter(new CategoryTagAdapter(context,myDataThree));
            List<Category> selectDataThree = myDataThree;
            tflLabelThree.setOnSelectListener(new TabFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    for (Integer integer : selectPosSet) {
                        listener.onCategorySelect(selectDataThree.get(integer));
                    }
                    ldlCategory.dismiss();
                }
            });
        }

        if(myDataFour!=null&&myDataFour.size()>0){
            tflLabelFour.setMaxSelectCount(1);
            tflLabelFour.setAdapter(new CategoryTagAdapter(context,myDataFour));
            List<Category> selectDataFour = myDataFour;
            tflLabelFour.setOnSelectListener(new TabFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    for (Integer integer : selectPosSet) {
                        listener.onCategorySelect(selectDataFour.get(integer));
                    }
                    ldlCategory.dismiss();
                }
            });
        }

        // Closing through the back button never calls the listener, so cancelling produces no
        // callback.
        ldlCategory.getView(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ldlCategory.dismiss();
            }
        });
        // Configures a full-size, centred dialog with a half-opacity mask, a transparent
        // background and a translate animation. The chained click handler is also registered for
        // btn_back. show is called last, after every group and button has been wired.
        ldlCategory.setMaskValue(0.5f)
                .setHeightRatio(1)
                .setWidthRatio(1)
                .setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setBgColor(Color.TRANSPARENT)
                .setOnClickListener((view, clickDialog) -> {
                    switch (view.getId()) {
                        case R.id.btn_back:
                            clickDialog.dismiss();
                            break;
                    }
                }, R.id.btn_back)
                .show();

    }



    /**
     * 主页面底部分类筛选
     */
    public static void createHomeCategoryDialog(Context context,OnSelectCategoryListener listener){
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }

        // Reuses the publishing picker's layout but fills only the first group; the other headers
        // and groups keep whatever the layout defines.
        LDialog ldlCategory = new LDialog(context, R.layout.dialog_select_category).with();

        TextView tvTitle = ldlCategory.getView(R.id.title);
        tvTitle.setText("全部领域");
        TabFlowLayout tflLabelOne = ldlCategory.getView(R.id.tflLabelOne);
        //数据获取
        List<Category> myData = CategoryUtils.getHomeList();

        // The home list goes straight to the adapter without the empty check used in createDialog.
        // myData is assigned once, so the listener can capture it directly.
        tflLabelOne.setMaxSelectCount(1);
        tflLabelOne.setAdapter(new CategoryTagAdapter(context,myData));
        tflLabelOne.setOnSelectListener(new TabFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                for (Integer integer : selectPosSet) {
                    listener.onCategorySelect(myData.get(integer));
                }
                ldlCategory.dismiss();
            }
        });


        ldlCategory.getView(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ldlCategory.dismiss();
            }
        });
        ldlCategory.setMaskValue(0.5f)
                .setHeightRatio(1)
                .setWidthRatio(1)
                .setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setBgColor(Color.TRANSPARENT)
                .setOnClickListener((view, clickDialog) -> {
                    switch (view.getId()) {
                        case R.id.btn_back:
                            clickDialog.dismiss();
                            break;
                    }
                }, R.id.btn_back)
                .show();
    }

    /**
     * 选择领域回调
     */
    public interface OnSelectCategoryListener {
        /**
         * Called once for each selected position before the dialog is dismissed. It receives the
         * Category object taken from the displayed list.
         */
        void onCategorySelect(Category category);
    }

}
