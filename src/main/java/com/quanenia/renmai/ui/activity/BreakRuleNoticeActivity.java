/*
 * Shows a notice listing banned users from a configured list, together with a primary notice and a
 * description, all rendered as HTML from the system config. After a 1.5 second delay, the list
 * scrolls itself downward in small steps until it reaches the bottom of its content. The back
 * arrow and the back key both close the screen, and onDestroy cancels any pending scroll step.
 */
package com.quanenia.renmai.ui.activity;

import android.os.Handler;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.util.JsonUtil;

import java.util.ArrayList;

/*
 * @ClassName BreakRuleNoticeActivity
 * @Description 封禁曝光界面
 */

public class BreakRuleNoticeActivity extends BaseActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.break_rule_info)
    TextView breakRuleInfo;
    @BindView(R.id.primary_notice)
    TextView primaryNotice;
    @BindView(R.id.sv_break_rule_info)
    ScrollView svBreakRuleInfo;
    @BindView(R.id.ll_break_rule_info)
    LinearLayout llBreakRuleInfo;
    /**
     * Created during construction on the main thread, so posted scroll steps run on the UI thread
     * and may touch the views.
     */
    private final Handler handler = new Handler();

    @Override
    protected boolean useMVP() {
        return false;
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void initView() {
        // Each configured entry must split on "-" into at least three parts, or content[1] or
        // content[2] throws. For example, "A-因涉嫌B-被C" becomes "A", a run of &nbsp spacing, then
        // "B(<font color='red'>C</font>)<br>". replace removes every occurrence of the phrase, not
        // only a leading one.
        StringBuilder tempValue = new StringBuilder();
        // The double cast through raw ArrayList is unchecked; each element is used only through
        // toString.
        ArrayList<CharSequence> breakRules = (ArrayList<CharSequence>) (ArrayList) JsonUtil.fromJsonToList(RuntimeData.getInstance().getSystemConfigClient().getBreakRuleUserNotice());
        for (CharSequence breakRule : breakRules) {
            String breakRuleTemp = breakRule.toString();
            String[] content = breakRuleTemp.split("-");
            tempValue.append(content[0])
                    .append("&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp&nbsp ")
                    .append(content[1].replace("因涉嫌", "")).append("(<font color='red'>").append(content[2].replace("被", ""))
                    .append("</font>)<br>");
        }
        breakRuleInfo.setText(Html.fromHtml(tempValue.toString()));
        // The delay gives layout time to measure the views. A run before measurement would see an
        // offset of zero or less and stop without rescheduling.
        handler.postDelayed(ScrollRunnable, 1500);
        primaryNotice.setText(Html.fromHtml(RuntimeData.getInstance().getSystemConfigClient().getBreakRuleUserPrimaryNotice()));
        tvDesc.setText(Html.fromHtml(RuntimeData.getInstance().getSystemConfigClient().getBreakRuleUserDesc()));
    }

    private Runnable ScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // off is the farthest the inner layout reaches past the viewport. Example: content
            // 1000 px high in a 400 px viewport gives 600, which takes 200 steps of 3 px, roughly
            // 6 s at one step per 30 ms.
            int off = llBreakRuleInfo.getMeasuredHeight() - svBreakRuleInfo.getHeight();
            if (off > 0) {
                svBreakRuleInfo.scrollBy(0, 3);
                // Scrolling stops only on an exact match with off; otherwise another 3 px step is
                // posted 30 ms later. When off is zero or less, the content fits and nothing is
                // scheduled.
                if (svBreakRuleInfo.getScrollY() == off) {
                    return;
                } else {
                    handler.postDelayed(this, 30);
                }
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending step stops the runnable from scrolling the views of a destroyed
        // activity.
        handler.removeCallbacks(ScrollRunnable);
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_break_rule_notice;
    }
}
