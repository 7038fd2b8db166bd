/*
 * Real-name verification screen. On start it fetches the user's certificate status, and the submit
 * button sends the typed name and id number. Both requests run on an IO thread and deliver results
 * on the main thread. A response with code 0 goes to myCertificateStatusSuccess, which fills and
 * locks the form only when the status is audit-pass. Other codes and network errors show a toast.
 * Every subscription is collected in one CompositeDisposable, which onDestroy clears.
 */
package com.quanenia.renmai.ui.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.bean.Certificate;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.enums.CertStatusEnum;
import com.quanenia.renmai.common.enums.CertTypeEnum;
import com.quanenia.renmai.common.util.CommonDialogUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.net.http.RetrofitManager;
import com.quanenia.renmai.net.http.responsebean.RpCertificateInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MineCertificateActivity extends BaseActivity {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.id_no)
    EditText idNo;

    private Certificate info;
    long comeInTime = 0L;
    boolean isRequestCert = false;
    /**
     * clear(), rather than dispose(), cancels the held requests but leaves the container usable.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void initData() {

        // Records the entry time in milliseconds.
        comeInTime = System.currentTimeMillis();
        // subscribeOn moves the request to an IO thread, and observeOn delivers the callbacks on
        // the main thread, so they may touch views.
        RetrofitManager
                .getInstance()
                .getServer()
                .myCertificateStatus(CertTypeEnum.NORMAL.getTypeCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<RpCertificateInfo>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each subscription is registered so onDestroy can cancel a request that
                        // is still running.
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(RpCertificateInfo rp) {
                        // Code 0 is the only success case. In that branch getData() is
                        // dereferenced directly.
                        if (rp.getCode() == 0)
                            myCertificateStatusSuccess(rp.getData().getCertificateInfo());
                        else
                            operationCertificateFailure(rp.getCode(), rp.getMsg());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors are reported with code -1 and a generic message
                        // resource.
                        operationCertificateFailure(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    @Override
    public void initView() {
        tvTopTitle.setText("实名认证");
    }

    @OnClick({R.id.iv_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        // The binding routes both ids to this one method, so the id decides the action.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:
                // Sends the field text exactly as typed. Each tap that gets past the debounce
                // starts a new request.
                RetrofitManager
                        .getInstance()
                        .getServer()
                        .applyForCertNormal(
                                name.getText().toString(),
                                idNo.getText().toString()
                        )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<RpCertificateInfo>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposables.add(d);
                            }

                            @Override
                            public void onNext(RpCertificateInfo rp) {
                                // The submit response goes to the same status handler, so an
                                // approved application also locks the form and shows the dialog.
                                if (rp.getCode() == 0)
                                    myCertificateStatusSuccess(rp.getData().getCertificateInfo());
                                else
                                    operationCertificateFailure(rp.getCode(), rp.getMsg());
                            }

                            @Override
                            public void onError(Throwable e) {
                                operationCertificateFailure(-1, RuntimeData.getInstance().getContext().getResources().getString(R.string.api_error_msg));
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
                break;
        }
    }

    public void myCertificateStatusSuccess(Certificate data) {
        info = data;
        // Only audit-pass changes the screen. Any other status leaves the fields editable and
        // submit enabled.
        if(info.getStatus() == CertStatusEnum.AUDIT_PASS.getStatusCode()){
            name.setText(info.getName());
            name.setEnabled(false);

            idNo.setText(info.getIdNo());
            idNo.setEnabled(false);

            btnSubmit.setEnabled(false);
            btnSubmit.setText("已完成认证");

            // The dialog's confirm callback does no extra work.
            CommonDialogUtil.createOneBtnConfirmDialog(MineCertificateActivity.this, "温馨提示", "恭喜您，已完成认证！", "知道了", new CommonDialogUtil.OnOneBtnListener() {
                @Override
                public void onConfirmBtnClick() {
                }
            });
        }
    }

    public void applyForCertNormalSuccess(Certificate data) {
        // Locks the form the same way but shows no dialog and does not store the data in info.
        if(data.getStatus() == CertStatusEnum.AUDIT_PASS.getStatusCode()){
            name.setText(data.getName());
            name.setEnabled(false);

            idNo.setText(data.getIdNo());
            idNo.setEnabled(false);

            btnSubmit.setEnabled(false);
            btnSubmit.setText("已完成认证");
        }
    }

    public void operationCertificateFailure(int code, String msg) {
        // The code is ignored. Only the message reaches the user.
        ToastUtil.toastShortMessage(msg);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Cancels pending requests before the base teardown, so a late response does not reach
        // views that are being destroyed.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public int onBindLayout() {
        // The layout must contain every view id that the binding looks up.
        return R.layout.activity_girl_auth;
    }
}
