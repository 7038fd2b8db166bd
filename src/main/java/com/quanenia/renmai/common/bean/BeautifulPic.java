/*
 * Holds a picture record's title, picture URL text, and integer status and type codes; Lombok
 * @Data generates accessors.
 */
package com.quanenia.renmai.common.bean;

import lombok.Data;

@Data
public class BeautifulPic {
    private Long id;
    /** 标题 */
    private String title;
    /** 图片地址 */
    private String picUrls;
    /** 状态 */
    private int status;
    /** 图片类型 */
    private int type;
}
