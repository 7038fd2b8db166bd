/*
 * Response envelope whose data holds the blacklist as UserBlacklist entries; Lombok generates
 * accessors and equality that includes the base fields.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.UserBlacklist;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 黑名单列表返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpBlackList extends BaseResponse<RpBlackList.ResponseData> {

    @Data
    public class ResponseData {
        List<UserBlacklist> blackList;//黑名单
    }
}
