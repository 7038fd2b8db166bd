/*
 * Lets the user pick one of three pinning plans for a published item and submits the chosen number
 * of days for that item's id. The three tiles act as a single-choice group. Each click sets
 * selected on its tile and price label, clears the other two, and stores that plan's amount and
 * day count. The first plan is preselected, both by the field defaults and in initView. The
 * recharge button sends publishContentId with dyas; on success the server's message is toasted and
 * the screen closes.
 */
package com.quanenia.renmai.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.util.HttpModelUtil;

/**
 * 发布内容置顶
 */
public class PublishContentTopRechargeActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.cl_one)
    ConstraintLayout clOne;
    @BindView(R.id.cl_two)
    ConstraintLayout clTwo;
    @BindView(R.id.cl_three)
    ConstraintLayout clThree;
    @BindView(R.id.tvAmountOne)
    TextView tvAmountOne;
    @BindView(R.id.tvAmountTwo)
    TextView tvAmountTwo;
    @BindView(R.id.tvAmountThree)
    TextView tvAmountThree;

    /**
     * Defaults match the first plan, which initView marks as selected, so submitting without
     * tapping a tile sends 90 days.
     */
    int amount= 198;
    int dyas= 90;

    /**
     * Read from the intent extra "publishContentId"; both initView and initData set it, so
     * whichever runs later decides its value.
     */
    private Long publishContentId;

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        clOne.setSelected(true);
        tvAmountOne.setSelected(true);
        // Falls back to 0 when the extra is absent.
        publishContentId =getIntent().getLongExtra("publishContentId",0);
    }

    @Override
    public void initData() {
        publishContentId = getIntent().getExtras().getLong("publishContentId");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_content_top;
    }


    @OnClick({R.id.iv_back, R.id.cl_one, R.id.cl_three, R.id.cl_two, R.id.tv_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_recharge:
                // The request carries the item id and the currently selected day count.
                HttpModelUtil.getInstance().topPublishContent(publishContentId,dyas, new ResponseCallBack<String>() {

                    @Override
                    public void onSuccess(String data) {
                        // The string returned on success becomes the toast. On failure the screen
                        // stays open, so the user can try again.
                        ToastUtil.toastLongMessage(data);
                        finish();
                    }

                    @Override
                    public boolean onFailed(int code, String message) {
                        ToastUtil.toastLongMessage(message);
                        return super.onFailed(code, message);
                    }

                    @Override
                    public void retry() {
                        // Retry reads dyas again, so it sends whichever plan is selected at the
                        // moment of the retry.
                        HttpModelUtil.getInstance().topPublishContent(publishContentId,dyas, this);

                    }
                });

                break;
            case R.id.cl_one:
                // Each plan case sets all six selected flags, so exactly one tile and one label
                // stay highlighted.
                clOne.setSelected(true);
                clTwo.setSelected(false);
                clThree.setSelected(false);
                tvAmountOne.setSelected(true);
                tvAmountTwo.setSelected(false);
                tvAmountThree.setSelected(false);
                amount= 198;
                dyas= 90;
                break;
            case R.id.cl_two:
                clOne.setSelected(false);
                clTwo.setSelected(true);
                clThree.setSelected(false);
                tvAmountOne.setSelected(false);
                tvAmountTwo.setSelected(true);
                tvAmountThree.setSelected(false);
                // Second plan: 78 for 30 days.
                amount= 78;
                dyas= 30;
                break;
            case R.id.cl_three:
                clOne.setSelected(false);
                clTwo.setSelected(false);
                clThree.setSelected(true);
                tvAmountOne.setSelected(false);
                tvAmountTwo.setSelected(false);
                tvAmountThree.setSelected(true);
                // Third plan: 18 for 7 days.
                amount= 18;
                dyas= 7;
                break;
            default:
                break;
        }
    }



}
