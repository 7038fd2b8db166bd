/*
 * Response envelope whose data holds the latest attention records aimed at the user plus an unread
 * count; FragmentInterestModel reads it.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.Attention;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 最近看过我的前三条返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpAttentionMeTop3 extends BaseResponse<RpAttentionMeTop3.ResponseData> {

    @Data
    public class ResponseData {
        List<Attention> attentionMeList;//最近三条
        int unReadCount;//未读数
    }
}
