// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil): shows or hides the
// soft keyboard for an input field.
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class SoftKeyBoardUtil {

    public static void showKeyBoard(EditText editText) {
        editText.requestFocus();
        imm(editText).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideKeyBoard(EditText editText) {
        imm(editText).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    private static InputMethodManager imm(EditText editText) {
        return (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
