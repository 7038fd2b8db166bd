/*
 * Builds a full-screen dialog where the user turns paid chat on or off, chooses whether personal
 * details show, picks a category, and enters a price and a description. Each control starts from
 * the cached user info in RuntimeData. The two check boxes and the category picker save their own
 * field through HttpModelUtil.editUserInfo as soon as they change, while price and description are
 * saved only on submit, one after the other. Each successful save passes the returned user info to
 * UserInfoHandleUtil.OnUserInfoFresh. The method is static and keeps no state outside the views it
 * creates.
 */
package com.quanenia.renmai.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.bean.Category;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.dialogutil.LDialog;
import com.quanenia.renmai.common.util.StringUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.im.model.ResponseCallBack;

public class OpenFeeChatDialog {
    private static final String TAG = OpenFeeChatDialog.class.getSimpleName();

    /**
     * Shows a toast and returns when context is null.
     */
    public static void createSettingDialog(Context context) {
        if (context == null) {
            ToastUtil.toastShortMessage(RuntimeData.getInstance().getContext().getString(R.string.dialog_not_allow));
            return;
        }
        LDialog lDialog = new LDialog(context, R.layout.dialog_open_feechat).with();
        CheckBox cbOpen = lDialog.findViewById(R.id.cbOpen);
        // Initial states are set before any change listener is attached, so filling the form sends
        // no requests. A stored value of 1 checks the box; any other value leaves it unchecked.
        cbOpen.setChecked(RuntimeData.getInstance().getUserInfo().getIsOpenFeeChat() == 1 ? true : false);
        CheckBox cbPersonDetail = lDialog.findViewById(R.id.cbPersonDetailChatOpen);
        cbPersonDetail.setChecked(RuntimeData.getInstance().getUserInfo().getIsShowPersonDetail() == 1 ? true : false);
        EditText etPrice = lDialog.findViewById(R.id.etPrice);
        // A price of 0 shows as an empty field rather than the text 0.
        etPrice.setText(RuntimeData.getInstance().getUserInfo().getFeeChatPrice() == 0 ? "" : "" + RuntimeData.getInstance().getUserInfo().getFeeChatPrice());
        // The empty field starts at START with right-to-left text; afterTextChanged switches to
        // END with left-to-right once text is typed and back when it is emptied, so both branches
        // must stay in step with this starting state.
        etPrice.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        etPrice.setTextDirection(View.TEXT_DIRECTION_RTL);
        etPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    etPrice.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                    etPrice.setTextDirection(View.TEXT_DIRECTION_RTL);
                } else {
                    etPrice.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
                    etPrice.setTextDirection(View.TEXT_DIRECTION_LTR);
                }
            }
        });
        EditText etChatDesc = lDialog.findViewById(R.id.etChatDesc);
        // A description that StringUtil.empty reports as empty is shown blank, and an empty
        // category shows the prompt text instead.
        etChatDesc.setText(StringUtil.empty(RuntimeData.getInstance().getUserInfo().getFeeChatDesc()) ? "" : RuntimeData.getInstance().getUserInfo().getFeeChatDesc());
        TextView tvProfessionSelect = lDialog.findViewById(R.id.tvProfessionSelect);
        tvProfessionSelect.setText(StringUtil.empty(RuntimeData.getInstance().getUserInfo().getFeeGoodCategory()) ? "请选择人脉类型" : RuntimeData.getInstance().getUserInfo().getFeeGoodCategory());
        cbOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Turning paid chat on is refused when vipGrade is 0. setChecked(false) fires this
                // listener again with isChecked false; that second call passes the check and sends
                // isOpenFeeChat 0, so a refused attempt still saves the off state.
                if (isChecked && RuntimeData.getInstance().getUserInfo().getVipGrade() == 0) {
                    cbOpen.setChecked(false);
                    ToastUtil.toastLongMessage("您还不是信用会员，开通信用才有开启付费咨询赚钱的资格！");
                    return;
                }
                // Sends the string 1 or 0; retry resends the value captured from this change.
                HttpModelUtil.getInstance().editUserInfo("isOpenFeeChat", isChecked ? "1" : "0", new ResponseCallBack<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo data) {
                        UserInfoHandleUtil.OnUserInfoFresh(data);
                    }

                    @Override
                    public boolean onFailed(int code, String message) {
                        return super.onFailed(code, message);
                    }

                    @Override
                    public void retry() {
                        HttpModelUtil.getInstance().editUserInfo("isOpenFeeChat", isChecked ? "1" : "0", this);
                    }
                });
            }
        });
        cbPersonDetail.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // There is no grade check on this box; each toggle is saved at once.
                HttpModelUtil.getInstance().editUserInfo("isShowPersonDetail", isChecked ? "1" : "0", new ResponseCallBack<UserInfo>() {
                    @Override
                    public void onSuccess(UserInfo data) {
                        UserInfoHandleUtil.OnUserInfoFresh(data);
                    }

                    @Override
                    public boolean onFailed(int code, String message) {
                        return super.onFailed(code, message);
                    }

                    @Override
                    public void retry() {
                        HttpModelUtil.getInstance().editUserInfo("isShowPersonDetail", isChecked ? "1" : "0", this);
                    }
                });
            }
        });
        tvProfessionSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectSubCategoryDialog.createHomeCategoryDialog(context, new SelectSubCategoryDialog.OnSelectCategoryListener() {
                    @Override
                    public void onCategorySelect(Category category) {
                        // The label changes before the server answers and is not reset if the save
                        // fails.
                        tvProfessionSelect.setText(category.getName());
                        HttpModelUtil.getInstance().editUserInfo("feeGoodCategory", category.getName(), new ResponseCallBack<UserInfo>() {
                            @Override
                            public void onSuccess(UserInfo data) {
                                UserInfoHandleUtil.OnUserInfoFresh(data);
                            }

                            @Override
                            public boolean onFailed(int code, String message) {
                                return super.onFailed(code, message);
                            }

                            @Override
                            public void retry() {
                                HttpModelUtil.getInstance().editUserInfo("feeGoodCategory", category.getName(), this);
                            }
                        });
                    }
                });
            }
        });
        // Full size over a half-opacity mask; clicks come only from the close and submit ids.
        lDialog.setMaskValue(0.5f)
                .setHeightRatio(1.0)
                .setWidthRatio(1.0)
                .setGravity(Gravity.CENTER)
                .setAnimationsStyle(R.style.dialog_translate)
                .setBgColor(Color.TRANSPARENT)
                .setOnClickListener((view, dialog3) -> {
                    switch (view.getId()) {
                        case R.id.ivClose:
                            dialog3.dismiss();
                            break;
                        case R.id.tvSubmit:
                            // Price is sent as the raw field text with no check, so an empty field
                            // is sent as an empty string. The description save starts only from
                            // the price save's onSuccess, and the dialog closes only when that
                            // second save succeeds; e.g. a failed price save leaves the dialog
                            // open and the description unsent.
                            HttpModelUtil.getInstance().editUserInfo("feeChatPrice", etPrice.getText().toString(), new ResponseCallBack<UserInfo>() {
                                @Override
                                public void onSuccess(UserInfo data) {
                                    UserInfoHandleUtil.OnUserInfoFresh(data);
                                    HttpModelUtil.getInstance().editUserInfo("feeChatDesc", etChatDesc.getText().toString(), new ResponseCallBack<UserInfo>() {
                                        @Override
                                        public void onSuccess(UserInfo data) {
                                            ToastUtil.toastLongMessage("设置成功！");
                                            UserInfoHandleUtil.OnUserInfoFresh(data);
                                            lDialog.dismiss();
                                        }

                                        @Override
                                        public boolean onFailed(int code, String message) {
                                            // Only a failed description save shows the server
                                            // message; a failed price save uses the default
                                            // onFailed alone.
                                            ToastUtil.toastLongMessage(message);
                                            return super.onFailed(code, message);
                                        }

                                        @Override
                                        public void retry() {
                                            // Reads the field again when retrying, so text edited
                                            // in the meantime is what gets sent.
                                            HttpModelUtil.getInstance().editUserInfo("feeChatDesc", etChatDesc.getText().toString(), this);
                                        }
                                    });
                                }

                                @Override
                                public boolean onFailed(int code, String message) {
                                    return super.onFailed(code, message);
                                }

                                @Override
                                public void retry() {
                                    // Also reads the field again, so a retry sends the current
                                    // price text, not the text at submit time.
                                    HttpModelUtil.getInstance().editUserInfo("feeChatPrice", etPrice.getText().toString(), this);
                                }
                            });

                            break;
                    }
                }, R.id.ivClose, R.id.tvSubmit)
                .show();
    }

}
