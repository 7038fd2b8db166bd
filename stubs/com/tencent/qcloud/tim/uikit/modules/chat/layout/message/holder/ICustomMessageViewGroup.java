// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup):
// the place in a chat row where a custom message's own view goes.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;

public interface ICustomMessageViewGroup {
    void addMessageContentView(View view);
}
