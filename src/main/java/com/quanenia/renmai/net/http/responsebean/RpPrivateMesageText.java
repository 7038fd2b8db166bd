/*
 * Response bean returned after a private text message is sent. The payload wraps the message as a
 * PrivateMessage object.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.PrivateMessage;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 私信发送成功后返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpPrivateMesageText extends BaseResponse<RpPrivateMesageText.ResponseData> {

    //返回对象为message对象
    @Data
    public class ResponseData {

        PrivateMessage content;//私信消息

    }

}
