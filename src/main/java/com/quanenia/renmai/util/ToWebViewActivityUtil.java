/*
 * Opens WebViewActivity in one of two forms: a serializable WebviewInfoEnum, or a raw title and
 * URL. Both forms go through AppManager.startActivity with FLAG_ACTIVITY_NEW_TASK.
 */
package com.quanenia.renmai.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.common.manager.AppManager;
import com.quanenia.renmai.enums.WebviewInfoEnum;
import com.quanenia.renmai.ui.activity.WebViewActivity;

public class ToWebViewActivityUtil {


    public static void withInfo(WebviewInfoEnum webviewEnumInfo) {

        // Falls back to the context held by RuntimeData, which need not be an Activity.
        withInfo(RuntimeData.getInstance().getContext(), webviewEnumInfo);
    }

    public static void withInfo(Context context, WebviewInfoEnum webviewEnumInfo) {

        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        // Only the enum extra is set here; the title and URL keys used by withTitleAndUrl are
        // absent, so the receiving screen gets one form or the other.
        bundle.putSerializable("webviewEnumInfo", webviewEnumInfo);
        intent.putExtras(bundle);
        // NEW_TASK is what allows starting an activity from a non-Activity context such as the
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppManager.getInstance().startActivity(intent);

    }

    public static void withTitleAndUrl(String title,String url){
        Intent intent = new Intent(RuntimeData.getInstance().getContext(), WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("webviewUrl", url);
        bundle.putString("webviewTitle", title);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppManager.getInstance().startActivity(intent);
    }


}
