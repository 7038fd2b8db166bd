/*
 * Shows a feedback screen by setting the top title and embedding a FragmentPublishDemand, created
 * with argument 1, into frame_content; the back control just finishes the activity.
 */
package com.quanenia.renmai.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.ui.fragment.publish.FragmentPublishDemand;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    Fragment fragment;

    @OnClick({R.id.iv_back})
    void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    public int onBindLayout() {
        return R.layout.activity_feedback;
    }


    @Override
    public void initView() {
        tvTopTitle.setText("投诉建议");
        fragment = FragmentPublishDemand.newInstance(1);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // commitNowAllowingStateLoss adds the fragment synchronously, so it is attached when
        // initView returns, and does not throw if state was already saved.
        transaction.add(R.id.frame_content, fragment, fragment.getTag())
                .commitNowAllowingStateLoss();


    }


}
