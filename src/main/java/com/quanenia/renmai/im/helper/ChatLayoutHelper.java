/*
 * Installs a custom-message renderer on a TUIKit chat layout. For each custom message, onDraw
 * first reads the local custom data. If that is empty, it reads the message payload, which yields
 * a CustomMessageBean. It maps the bean's messageType to CustomMessageType and parses
 * messageContent into that type's bean. The message is then handed to the matching controller's
 * static onDraw. Two types instead draw a centred grey text line, and red-bag messages split into
 * two controllers by red-bag kind.
 */
package com.quanenia.renmai.im.helper;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import com.quanenia.renmai.common.bean.CustomMessageBean;
import com.quanenia.renmai.common.bean.CustomMessageCopyInfo;
import com.quanenia.renmai.common.bean.CustomMessageEmoji;
import com.quanenia.renmai.common.bean.CustomMessageGift;
import com.quanenia.renmai.common.bean.CustomMessagePhoneInfo;
import com.quanenia.renmai.common.bean.CustomMessagePic;
import com.quanenia.renmai.common.bean.Redbag;
import com.quanenia.renmai.common.bean.UserInfo;
import com.quanenia.renmai.common.enums.CustomMessageType;
import com.quanenia.renmai.common.enums.RedbagTypeEnum;
import com.quanenia.renmai.common.util.JsonUtil;
import com.quanenia.renmai.common.util.StringUtil;
import com.quanenia.renmai.im.helper.controller.CustomCopyInfoTIMUIController;
import com.quanenia.renmai.im.helper.controller.CustomEmojiTIMUIController;
import com.quanenia.renmai.im.helper.controller.CustomGiftTIMUIController;
import com.quanenia.renmai.im.helper.controller.CustomOnlineMatchTIMUIController;
import com.quanenia.renmai.im.helper.controller.CustomPhoneInfoTIMUIController;
import com.quanenia.renmai.im.helper.controller.CustomPicTIMUIController;
import com.quanenia.renmai.im.helper.controller.CustomRedbagTIMUIController;
import com.quanenia.renmai.im.helper.controller.CustomRequestPhoneTIMUIController;
import com.quanenia.renmai.im.util.MessageConvertUtil;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * 聊天面板定制：登记自定义消息的绘制，按 messageType 交给 im/helper/controller 下对应的 controller。
 * 红包消息中索要电话、索要微信两类画成交换请求，其余画成红包；提示类消息画成居中的灰字。
 */
public class ChatLayoutHelper {

    /**
     * Context used to create the TextView for tips messages.
     */
    private final Context mContext;

    public ChatLayoutHelper(Context context) {
        mContext = context;
    }

    /**
     * Replaces any custom-draw listener already on this layout's message list. Only the layout is
     * used here.
     */
    public void customizeChatLayout(final ChatLayout chatLayout, ChatInfo chatInfo) {
        chatLayout.getMessageLayout().setOnCustomMessageDrawListener(new CustomMessageDraw(chatLayout));
    }

    /**
     * Holds the chat layout so each controller can reach it while drawing.
     */
    private class CustomMessageDraw implements IOnCustomMessageDrawListener {
        private final ChatLayout chatLayout;

        CustomMessageDraw(ChatLayout chatLayout) {
            this.chatLayout = chatLayout;
        }

        @Override
        public void onDraw(ICustomMessageViewGroup parent, MessageInfo info) {
            // 控件刷新过的状态（红包等）存在本地自定义数据里，有则以它为准
            String local = info.getTimMessage().getLocalCustomData();
            // Local custom data holds state refreshed on this device, such as a red bag that has
            // been opened. It wins over the original payload. For example, local data showing an
            // accepted red bag is drawn as accepted even though the payload still shows it as new.
            CustomMessageBean bean = StringUtil.empty(local) ? MessageConvertUtil.convertCustomMessageBean(info)
                    : JsonUtil.fromJson(local, CustomMessageBean.class);
            // If neither source parses, the message is left without content rather than drawn from
            // partial data.
            if (bean == null) {
                return;
            }
            CustomMessageType type = CustomMessageType.getByCode(bean.getMessageType());
            // A messageType code unknown to CustomMessageType is skipped, so newer message kinds
            // draw nothing instead of failing.
            if (type == null) {
                return;
            }
            String content = bean.getMessageContent();
            switch (type) {
                // Red-bag content is parsed once, then its type code picks the drawing: contact or
                // WeChat red bags are drawn as a request to exchange details, and any other type
                // is drawn as a normal red bag.
                case REDBAG: {
                    Redbag redbag = JsonUtil.fromJson(content, Redbag.class);
                    RedbagTypeEnum redbagType = RedbagTypeEnum.getByCode(redbag.getType());
                    if (redbagType == RedbagTypeEnum.CONTACT_REDBAG || redbagType == RedbagTypeEnum.WX_REDBAG) {
                        CustomRequestPhoneTIMUIController.onDraw(parent, redbag, info, chatLayout);
                    } else {
                        CustomRedbagTIMUIController.onDraw(parent, redbag, info, chatLayout);
                    }
                    break;
                }
                // Each case below parses the same content string into the bean its controller
                // expects. A content shape that does not match that bean reaches the controller as
                // whatever JsonUtil returns.
                case EMOJI:
                    CustomEmojiTIMUIController.onDraw(parent, JsonUtil.fromJson(content, CustomMessageEmoji.class), info, chatLayout);
                    break;
                case PIC:
                    CustomPicTIMUIController.onDraw(parent, JsonUtil.fromJson(content, CustomMessagePic.class), info, chatLayout);
                    break;
                case GIFT:
                    CustomGiftTIMUIController.onDraw(parent, JsonUtil.fromJson(content, CustomMessageGift.class), info, chatLayout);
                    break;
                case COPY_INFO:
                    CustomCopyInfoTIMUIController.onDraw(parent, JsonUtil.fromJson(content, CustomMessageCopyInfo.class), info, chatLayout);
                    break;
                case PHONE_INFO:
                    CustomPhoneInfoTIMUIController.onDraw(parent, JsonUtil.fromJson(content, CustomMessagePhoneInfo.class), info, chatLayout);
                    break;
                // Online-match content is parsed straight into a UserInfo rather than a dedicated
                // message bean.
                case ONLINE_MATCH:
                    CustomOnlineMatchTIMUIController.onDraw(parent, JsonUtil.fromJson(content, UserInfo.class), info, chatLayout);
                    break;
                // TIPS and CHAT_SKILL_TIPS share one plain rendering: the raw content string,
                // 12sp, grey, centred, with no controller involved.
                case TIPS:
                case CHAT_SKILL_TIPS: {
                    TextView tips = new TextView(mContext);
                    tips.setText(content);
                    tips.setTextSize(12);
                    tips.setTextColor(Color.parseColor("#999999"));
                    tips.setGravity(Gravity.CENTER);
                    parent.addMessageContentView(tips);
                    break;
                }
                // Any remaining CustomMessageType value has no renderer here and draws nothing.
                default:
                    break;
            }
        }
    }
}
