/*
 * Response bean returned after a private image message is sent. The payload is the sent message as
 * a PrivateMessage.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.PrivateMessage;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 私信图片发送成功后返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpPrivateMesagePic extends BaseResponse<RpPrivateMesagePic.ResponseData> {

    //返回对象为message对象
    @Data
    public class ResponseData {

        PrivateMessage picUrl;//图片消息

    }

}
