/*
 * Opens the little-video player and hands it the whole list as a parcelable extra under
 * "videoList". It starts from the application context held by RuntimeData, so
 * FLAG_ACTIVITY_NEW_TASK is needed, because Android requires a new task when an activity is
 * started from a non-Activity context.
 */
package com.quanenia.renmai.util;

import android.content.Intent;
import android.os.Bundle;

import com.quanenia.renmai.common.bean.LittleVideo;
import com.quanenia.renmai.common.constant.RuntimeData;
import com.quanenia.renmai.ui.activity.UserLittlePlayerActivity;

import java.util.ArrayList;

public class ToVideoPlayActivityUtil {
    /**
     * 小视频列表跳转播放
     */
    public static void goWithPlayList(ArrayList<LittleVideo> arrayList){
        Intent intent = new Intent(RuntimeData.getInstance().getContext(), UserLittlePlayerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("videoList",arrayList);
        intent.putExtras(bundle);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        RuntimeData.getInstance().getContext().startActivity(intent);
    }
}
