/*
 * Title, description, page URL and thumbnail URL of the web page that ShareUtil puts on the share
 * panel.
 */
package com.quanenia.renmai.sdk.umeng.share;

import lombok.Data;

/**
 * 分享的网页：系统配置（SystemConfigClient.shareEntry / shareEntryChat）下发。
 */
@Data
public class ShareWebEntry {
    private String title;
    private String description;
    private String url;
    private String thumbUrl;
}
