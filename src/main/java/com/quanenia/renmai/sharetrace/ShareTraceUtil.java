/*
 * Wraps the ShareTrace SDK. init hands the Application to the SDK. getInstallTrace asks the SDK
 * for install data, URL-decodes its parameter string and picks out the invitation code and user
 * id. It then passes them, with the SDK's channel, to a ShareInstallListener, while SDK errors go
 * straight through to the listener's onError.
 */
package com.quanenia.renmai.sharetrace;

import android.app.Application;

import cn.net.shoot.sharetracesdk.AppData;
import cn.net.shoot.sharetracesdk.ShareTrace;
import cn.net.shoot.sharetracesdk.ShareTraceInstallListener;

import java.net.URLDecoder;

public class ShareTraceUtil {
    public static void init(Application application){
        ShareTrace.init(application);
    }

    public static void getInstallTrace(final ShareInstallListener shareInstallListener){
        ShareTrace.getInstallTrace(new ShareTraceInstallListener() {
            @Override
            public void onInstall(AppData appData) {
                String traceJsonStr=appData.getParamsData();
                // Null or empty parameter data returns without calling the listener at all, so the
                // caller gets neither onInstall nor onError.
                if(traceJsonStr!=null && !traceJsonStr.equals("")){
                    String params=traceJsonStr;
                    //进行URL解码
                    try {
                        // If decoding throws, the stack trace is printed and the raw string is
                        // parsed as it is.
                        params = URLDecoder.decode(params,"UTF-8");
                    }catch (Exception exception){
                        exception.printStackTrace();
                    }
                    // Example: 'invitationCode=AB12&u=77&x' splits into three pairs; 'x' has no
                    // '=' and is skipped, giving invitationCode 'AB12' and userId '77'. Unknown
                    // keys are ignored, a repeated key keeps its last value, and a missing key
                    // leaves an empty string.
                    String[] paramsArray=params.split("&");
                    String invitationCode="";
                    String userId="";
                    for(int i=0;i<paramsArray.length;i++){
                        String item[]=paramsArray[i].split("=");
                        if(item.length<2) continue;
                        if(item[0].equals("invitationCode")) invitationCode=item[1];
                        if(item[0].equals("u")){
                            userId=item[1];
                        }
                    }
                    ShareInstallInfo shareInstallInfo=ShareInstallInfo.builder()
                                                                        .invitationCode(invitationCode)
                                                                        .userId(userId)
                                                                        .channel(appData.getChannel())
                                                                        .build();
                    if(shareInstallListener!=null) shareInstallListener.onInstall(shareInstallInfo);
                }
            }

            @Override
            public void onError(int i, String s) {
                if(shareInstallListener!=null) shareInstallListener.onError(i,s);
            }
        });
    }
}
