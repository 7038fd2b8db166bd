/*
 * One text-entry screen serves several profile fields, and the "type" intent extra picks which
 * one: nickname, WeChat id, QQ id, or one of two longer descriptions. initData reads the type and
 * the original content. initView sets the title and hint for the type, blocks Chinese input for
 * WeChat, enlarges the box and shows a 5-60 counter for the descriptions, and preloads the
 * original text. Save stays disabled until the text differs from the original. The save click
 * checks the input for its type, then calls the presenter with the matching field key; success
 * refreshes the shared user info and closes the screen.
 */
package com.quanenia.renmai.ui.activity.mine;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.util.DensityUtils;
import com.quanenia.renmai.common.util.FilterChineseUtils;
import com.quanenia.renmai.common.util.StatusBarUtil;
import com.quanenia.renmai.common.util.StringUtil;
import com.quanenia.renmai.common.util.ToastUtil;
import com.quanenia.renmai.contract.ActivityMineNickContract;
import com.quanenia.renmai.presenter.mine.ActivityMineNickPresenter;
import com.quanenia.renmai.util.UserInfoHandleUtil;

public class MineNickActivity extends BaseActivity<ActivityMineNickPresenter> implements ActivityMineNickContract.View {

    /**
     * Values of the "type" extra. Each one picks the title, the input behaviour and the server
     * field key used on save.
     */
    public static final int EDIT_TYPE_NICKNAME = 1; //编辑type  昵称
    public static final int EDIT_TYPE_WX = 2; // 微信
    public static final int EDIT_TYPE_QQ = 3; // QQ
    public static final int EDIT_TYPE_CHARACTER = 4; // 简介
    public static final int EDIT_TYPE_FEE_DESC = 5; // 收费标准

    @BindView(R.id.et_nickname)
    EditText etNickname;
    @BindView(R.id.iv_del_content)
    ImageView ivDelContent;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tvWordLimit)
    TextView tvWordLimit;

    /**
     * Defaults to 0 when the extra is absent. No branch matches 0, so the layout's own title and
     * hint stay and the save click sends nothing.
     */
    private int type;
    /**
     * The text shown at start, and the value every change is compared against to enable save.
     */
    private String originalContent;

    @Override
    public int onBindLayout() {
        return R.layout.activity_nick;
    }

    @Override
    public void initData() {
        originalContent = getIntent().getStringExtra("originContent");
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    public void initView() {
        /**
         * 设置标题
         */
        if (type == EDIT_TYPE_NICKNAME) {
            tvTopTitle.setText("填写昵称");
            etNickname.setHint("请输入您的昵称");
        } else if (type == EDIT_TYPE_WX) {
            tvTopTitle.setText("填写微信号");
            etNickname.setHint("请输入您的微信号");

            // For WeChat ids, any inserted chunk that FilterChineseUtils reports as Chinese is
            // replaced by an empty string and never reaches the field. Other input passes
            // unchanged.
            etNickname.setFilters(new InputFilter[]{new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    if (source != null && FilterChineseUtils.isChinese(source.toString())) {
                        return "";
                    }
                    return source;
                }
            }});
        } else if (type == EDIT_TYPE_QQ) {
            tvTopTitle.setText("填写QQ号");
            etNickname.setHint("请输入您的QQ号");
        } else if (type == EDIT_TYPE_CHARACTER || type == EDIT_TYPE_FEE_DESC) {
            tvTopTitle.setText("编辑简介");
            etNickname.setHint("编辑简介");

            tvWordLimit.setVisibility(View.VISIBLE);

            ViewGroup.LayoutParams params = etNickname.getLayoutParams();
            // 200dp is converted to pixels for the device density. Top-left gravity makes text
            // start at the top of the tall box.
            params.height = DensityUtils.dp2px(this, 200);
            etNickname.setGravity(Gravity.TOP | Gravity.LEFT);
            etNickname.setMaxLines(10);
            etNickname.setPadding(etNickname.getPaddingLeft(), DensityUtils.dp2px(this, 10), etNickname.getPaddingRight(), etNickname.getPaddingBottom());
            etNickname.setLayoutParams(params);

            if (!StringUtil.empty(originalContent)) {
                // Shows the current length against the 5-60 range, for example "12/5-60字" for a
                // 12-character original. It is set only when an original exists.
                tvWordLimit.setText(originalContent.toString().length() + "/" + 5 + "-60字");
            }
        }

        StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        etNickname.setText(originalContent);
        // Puts the cursor after the preloaded text. originalContent is used here for every type,
        // so callers must supply the originContent extra.
        etNickname.setSelection(originalContent.length());

        // Asks for the soft keyboard to be shown when the window gets input focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        /**
         * 保存按钮默认状态，placeHolder不能点击
         */
        tvSave.setEnabled(false);

        /**
         * 当输入时，保存按钮可点
         */
        etNickname.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Updates for every type, though the counter is visible only for the descriptions.
                // Length counts chars.
                tvWordLimit.setText(charSequence.toString().length() + "/" + 5 + "-60字");

                // The watcher is added after setText, so preloading the original does not enable
                // save. Typing a letter and then deleting it disables save again.
                if (charSequence.toString().equals(originalContent)) {
                    tvSave.setEnabled(false);
                } else {
                    tvSave.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_del_content, R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_del_content:
                // Clearing fires the watcher, which enables save unless the original was empty.
                etNickname.setText("");
                break;
            case R.id.tv_save:
                // These checks apply only to nicknames: any space is rejected, then empty input is
                // rejected. The other types can be saved empty.
                if (type == EDIT_TYPE_NICKNAME && etNickname.getText().toString().contains(" ")) {
                    ToastUtil.toastShortMessage("昵称不能有空格");
                    return;
                }
                if (type == EDIT_TYPE_NICKNAME && etNickname.getText().length() == 0) {
                    ToastUtil.toastShortMessage("请输入昵称内容");
                    return;
                }

                if (type == EDIT_TYPE_NICKNAME) {
                    mPresenter.editUserInfo("nickname", etNickname.getText().toString());
                } else if (type == EDIT_TYPE_WX) {
                    mPresenter.editUserInfo("wxAccount", etNickname.getText().toString());
                } else if (type == EDIT_TYPE_QQ) {
                    mPresenter.editUserInfo("qqAccount", etNickname.getText().toString());
                } else if (type == EDIT_TYPE_CHARACTER) {
                    // Only the lower bound of 5 characters is checked here.
                    if (etNickname.getText().toString().length() < 5) {
                        ToastUtil.toastLongMessage("简介不能少于5个字！");
                        return;
                    }
                    // Uses the characterLabel key, the same key MineLabelActivity sends its JSON
                    // label list under.
                    mPresenter.editUserInfo("characterLabel", etNickname.getText().toString());
                } else if (type == EDIT_TYPE_FEE_DESC) {
                    if (etNickname.getText().toString().length() < 5) {
                        ToastUtil.toastLongMessage("简介不能少于5个字！");
                        return;
                    }
                    mPresenter.editUserInfo("feeChatDesc", etNickname.getText().toString());
                }

                break;
            default:
        }
    }

    @Override
    public void editUserInfoSuccess(UserInfo userInfo) {
        // The server's copy goes into shared user info before the success toast and close.
        UserInfoHandleUtil.OnUserInfoFresh(userInfo);
        ToastUtil.toastShortMessage("修改成功");
        finish();
    }

    @Override
    public void editUserInfoFailure(int code, String msg) {
        // On failure the screen stays open with the edited text.
        ToastUtil.toastShortMessage(msg);
    }
}
