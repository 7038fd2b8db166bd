// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit.config.TUIKitConfigs): the options handed
// to TUIKit.init; the stand-in has none to set.
package com.tencent.qcloud.tim.uikit.config;

public class TUIKitConfigs {
    private static final TUIKitConfigs CONFIGS = new TUIKitConfigs();

    public static TUIKitConfigs getConfigs() {
        return CONFIGS;
    }
}
