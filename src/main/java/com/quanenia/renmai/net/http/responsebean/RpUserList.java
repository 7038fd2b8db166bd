/*
 * Reply bean for several users. ResponseData holds users, a List of the full UserInfo type,
 * exposed as getUsers.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.UserInfo;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 用户列表返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpUserList extends BaseResponse<RpUserList.ResponseData> {

    @Data
    public class ResponseData {
        List<UserInfo> users;//用户列表
    }
}
