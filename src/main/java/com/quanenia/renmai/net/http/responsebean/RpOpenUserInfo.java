/*
 * Response bean for a user's public profile. ResponseData bundles the open user info, the lists of
 * offered and sought content, and achievements.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.Achievement;
import com.quanenia.renmai.common.bean.PublishContent;
import com.quanenia.renmai.common.bean.UserInfoOpen;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户个人公开信息的返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpOpenUserInfo extends BaseResponse<RpOpenUserInfo.ResponseData> {

    @Data
    public class ResponseData {

        UserInfoOpen userInfo;//个人公开信息
        /**
         * This list and the next share the PublishContent type. Only the field they are stored in
         * tells offered and sought content apart.
         */
        List<PublishContent> providerContentList;//我提供的列表
        List<PublishContent> helpContentList;//我寻求的列表
        Achievement achievement;//成就

    }
}
