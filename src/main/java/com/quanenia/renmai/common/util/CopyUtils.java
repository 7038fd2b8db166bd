/*
 * Copies text to the system clipboard through the application context held by RuntimeData, using
 * the text as both clip label and content, then confirms with a long toast.
 */
package com.quanenia.renmai.common.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.quanenia.renmai.common.constant.RuntimeData;

public class CopyUtils {


    public static void copyToClipboard(String text) {
        ClipboardManager cm = (ClipboardManager) RuntimeData.getInstance().getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        cm.setPrimaryClip(ClipData.newPlainText(text, text));
        ToastUtil.toastLongMessage("复制成功！");
    }

}
