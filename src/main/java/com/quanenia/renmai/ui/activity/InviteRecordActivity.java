/*
 * Fetches the invite records for the "userId" extra and adds one inflated row per record into a
 * container inside a scroll view. It then slowly auto-scrolls that container. Two notice texts
 * from the runtime system config are shown as HTML. handler and ScrollRunnable work together: the
 * runnable reposts itself every 30 ms, scrolling 3 px each step, and onDestroy cancels any pending
 * step.
 */
package com.quanenia.renmai.ui.activity;

import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.bean.InviteRecord;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.util.AvatarConvertUtil;
import com.quanenia.renmai.common.util.StringUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.common.widget.AsyncImageView;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.util.HttpModelUtil;

import java.util.List;

public class InviteRecordActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.primary_notice)
    TextView primaryNotice;
    @BindView(R.id.sv_break_rule_info)
    ScrollView svBreakRuleInfo;
    @BindView(R.id.ll_break_rule_info)
    LinearLayout llBreakRuleInfo;
    /**
     * Uses the looper of the thread that constructs the activity, so posted steps run on the same
     * thread that owns the views.
     */
    private final Handler handler = new android.os.Handler();
    // Auto-scrolls the record list until its bottom is reached
    private Runnable ScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // offset is how far the rows overflow the visible area; content 1200 px tall in an 800
            // px view gives 400, reached after about 134 steps of 3 px. Without overflow nothing
            // scrolls and the runnable is not posted again.
            int offset = llBreakRuleInfo.getMeasuredHeight() - svBreakRuleInfo.getHeight();
            if (offset > 0) {
                svBreakRuleInfo.scrollBy(0, 3);
                // Stops when the scroll position equals the overflow; otherwise the next step is
                // scheduled 30 ms later.
                if (svBreakRuleInfo.getScrollY() == offset) {
                    handler.removeCallbacks(this);
                } else {
                    handler.postDelayed(this, 30);
                }
            }
        }
    };

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_invite_record;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void initView() {

        // Defaults to 0 when the extra is missing; the callback captures it so retry repeats the
        // same request.
        Long userId = getIntent().getLongExtra("userId", 0L);
        HttpModelUtil.getInstance().getUserInviteInfo(userId, new ResponseCallBack<List<InviteRecord>>() {
            @Override
            public void onSuccess(List<InviteRecord> data) {
                for (int i = 0; i < data.size(); i++) {
                    // No parent is given to inflate; the row joins the layout only through addView
                    // below.
                    View view = View.inflate(InviteRecordActivity.this, R.layout.item_invite_record, null);
                    AsyncImageView avatar = view.findViewById(R.id.avatar);
                    AsyncImageView giftPic = view.findViewById(R.id.giftPic);
                    TextView nickname = view.findViewById(R.id.nickname);
                    TextView time = view.findViewById(R.id.time);
                    TextView gift = view.findViewById(R.id.gift);

                    // Without a gift URL the gift image is hidden and the text reads "无";
                    // otherwise the image loads and the gift text keeps its layout value.
                    if (StringUtil.empty(data.get(i).getGiftUrl())) {
                        giftPic.setVisibility(View.GONE);
                        gift.setText("无");
                    } else {
                        giftPic.setUrl(data.get(i).getGiftUrl()).load();
                    }
                    // The avatar URL is derived from the record's photos field by
                    // AvatarConvertUtil.
                    avatar.setUrl(AvatarConvertUtil.convert(data.get(i).getPhotos())).load();
                    nickname.setText(data.get(i).getNickname());
                    time.setText(data.get(i).getTimeLabel());
                    llBreakRuleInfo.addView(view);
                }

                // Auto-scroll starts 1.5 s after the rows are added, so layout has had time to
                // measure the new content height.
                handler.postDelayed(ScrollRunnable, 1500);
            }

            @Override
            public boolean onFailed(int code, String msg) {
                ToastUtil.toastLongMessage(msg);
                // Shows the message for longer, then returns whatever the base callback decides.
                return super.onFailed(code, msg);
            }

            @Override
            public void retry() {
                // Sends the same request again with this callback, so the same success and failure
                // handling runs.
                HttpModelUtil.getInstance().getUserInviteInfo(userId, this);
            }
        });
        // The config strings contain HTML, so they are parsed before display.
        primaryNotice.setText(Html.fromHtml(RuntimeData.getInstance().getSystemConfigClient().getBreakRuleUserPrimaryNotice()));
        tvDesc.setText(Html.fromHtml(RuntimeData.getInstance().getSystemConfigClient().getBreakRuleUserDesc()));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending scroll steps so the runnable cannot touch views after the activity is
        // destroyed.
        handler.removeCallbacks(ScrollRunnable);
    }
}
