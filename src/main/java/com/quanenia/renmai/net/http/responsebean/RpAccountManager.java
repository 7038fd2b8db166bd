/*
 * Response envelope whose data holds the main account and its child account list as UserInfo
 * objects. Lombok supplies accessors, and equality includes the inherited fields.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.UserInfo;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 账号管理返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpAccountManager extends BaseResponse<RpAccountManager.ResponseData> {

    @Data
    public class ResponseData {
        UserInfo mainAccount;//主账号
        List<UserInfo> childAccount;//子账号列表
    }
}
