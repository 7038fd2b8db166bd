/*
 * Activity shown as a dialog after a provider post is created, letting the user pay for it to go
 * live or leave it unpaid. initData reads the post id, a balance flag and the category from the
 * launching intent. Tapping the pay area charges straight away when the balance flag is 1;
 * otherwise it opens recharge for a result, and a result code of 1 then triggers the same charge
 * request. Leaving, declining recharge, and a successful charge each end with a notice whose
 * button finishes the activity; a failed charge only shows a toast.
 */
package com.quanenia.renmai.util;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.event.WaitPayCountEvent;
import com.quanenia.renmai.common.rxbus2.RxBus;
import com.quanenia.renmai.common.util.CommonDialogUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.im.model.ResponseCallBack;
import com.quanenia.renmai.ui.activity.BalanceRechargeActivity;

public class PublishProviderChargeDialog extends BaseActivity {
    private static final String TAG = PublishProviderChargeDialog.class.getSimpleName();

    /**
     * Request code for the recharge screen; onActivityResult matches against it, and the launch
     * passes the same 10001 literal.
     */
    public static final int REQUEST_CODE_PUBLISH_CHARGE = 10001;

    Long publishContentId = 0l;

    int isBalanceEnough = 0;

    String category = "";

    @Override
    public void initData() {
        // The launching intent must carry extras; these three values decide which pay path the
        // click handler takes.
        publishContentId = getIntent().getExtras().getLong("publishContentId");
        isBalanceEnough = getIntent().getExtras().getInt("isBalanceEnough");
        category = getIntent().getExtras().getString("category");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public int onBindLayout() {
        return R.layout.dialog_publish_provider_charge;
    }

    /**
     * Both ids reach this method through the generated binder attached in onCreate.
     */
    @OnClick({R.id.btn_back, R.id.clCharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Leaving without paying shows the waiting-for-payment notice and at once posts a
                // WaitPayCountEvent over RxBus; finish runs only when the notice's button is
                // pressed.
                CommonDialogUtil.createOneBtnConfirmDialogWithPic(this, "发布成功", "您已发布成功，等待支付后上架，可在我的--》发布管理中查看并支付上架，祝您生意兴隆!", R.mipmap.pic_publish_success, "知道了", true, new CommonDialogUtil.OnOneBtnListener() {
                    @Override
                    public void onConfirmBtnClick() {
                        finish();
                    }
                });
                RxBus.get().send(WaitPayCountEvent.builder().build());
                break;
            case R.id.clCharge:
                // isBalanceEnough 1 charges directly; any other value, including the default 0,
                // sends the user to recharge first.
                if (isBalanceEnough == 1) {
                    chargePublishContent();
                } else {
                    Intent intent = new Intent(PublishProviderChargeDialog.this, BalanceRechargeActivity.class);
                    Bundle bundle = new Bundle();
                    // Only the category 兴趣找人 requests isBigCharge 0; every other category requests
                    // 1. isPublishCharge 1 marks this recharge as paying for a post.
                    if (category.equals("兴趣找人")) {
                        bundle.putInt("isBigCharge", 0);
                    } else {
                        bundle.putInt("isBigCharge", 1);
                    }
                    bundle.putInt("isPublishCharge", 1);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 10001);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PUBLISH_CHARGE) {
            // Result code 1 from recharge leads to the charge request. Any other code, including a
            // cancelled recharge, shows the pending-payment notice instead.
            if (resultCode == 1) {
                chargePublishContent();
            } else {
                CommonDialogUtil.createOneBtnConfirmDialogWithPic(PublishProviderChargeDialog.this, "发布成功", "您已发布成功等待支付审核后上架展示，可在我的--》发布管理中查看审核情况，祝您生意兴隆!", R.mipmap.pic_publish_success, "知道了", true, new CommonDialogUtil.OnOneBtnListener() {
                    @Override
                    public void onConfirmBtnClick() {
                        finish();
                    }
                });
            }
        }
    }

    /**
     * Pays for publishContentId on the server. On failure the server message is shown as a long
     * toast, base handling runs, and the activity stays open.
     */
    private void chargePublishContent() {
        HttpModelUtil.getInstance().payPublishContent(publishContentId, new ResponseCallBack<String>() {
            @Override
            public void onSuccess(String reponse) {
                CommonDialogUtil.createOneBtnConfirmDialogWithPic(PublishProviderChargeDialog.this, "发布成功", "您已发布成功并已支付等待审核上架，可在我的--》发布管理中查看审核情况，祝您生意兴隆！", R.mipmap.pic_publish_success, "知道了", true, new CommonDialogUtil.OnOneBtnListener() {
                    @Override
                    public void onConfirmBtnClick() {
                        finish();
                    }
                });
            }

            @Override
            public boolean onFailed(int errorCode, String msg) {
                ToastUtil.toastLongMessage(msg);
                return super.onFailed(errorCode, msg);
            }

            @Override
            public void retry() {
                // Re-sends the same post id with this same callback.
                HttpModelUtil.getInstance().payPublishContent(publishContentId, this);
            }
        });
    }


}
