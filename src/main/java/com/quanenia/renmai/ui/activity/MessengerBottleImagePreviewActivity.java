/*
 * Shows the picture of the PrivateMessage passed in the "messageInfo" extra full screen, closes
 * when the image is tapped, and sets its result as soon as the view is built.
 */
package com.quanenia.renmai.ui.activity;

import android.content.Intent;

import com.quanenia.renmai.R;
import com.quanenia.renmai.common.base.BaseActivity;
import com.quanenia.renmai.common.bean.PrivateMessage;
import com.quanenia.renmai.common.widget.AsyncImageView;

/**
 * 漂流瓶私信的图片只能看一次：全屏显示 extra messageInfo 的图片，点按关闭，并把 messagePosition 交回（1009）
 */
public class MessengerBottleImagePreviewActivity extends BaseActivity {

    @Override
    protected boolean useMVP() {
        return false;
    }

    @Override
    public int onBindLayout() {
        return R.layout.activity_messenger_bottle_image_preview;
    }

    @Override
    public void initView() {
        PrivateMessage message = getIntent().getParcelableExtra("messageInfo");
        AsyncImageView image = findViewById(R.id.image);
        image.setUrl(message.getPicture()).load();
        image.setOnClickListener(v -> finish());
        // The result is set before any tap, so leaving by the back key also returns RESULT_OK with
        // the caller's "messagePosition". A missing extra comes back as -1.
        setResult(RESULT_OK, new Intent().putExtra("messagePosition", getIntent().getIntExtra("messagePosition", -1)));
    }
}
