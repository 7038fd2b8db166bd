/*
 * Reply bean listing invited users. ResponseData holds userList, a List of UserInvitationInfo that
 * is null until set, with Lombok accessors.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.UserInvitationInfo;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 邀请用户列表返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpInvitationUsersList extends BaseResponse<RpInvitationUsersList.ResponseData> {

    @Data
    public class ResponseData {
        List<UserInvitationInfo> userList;//被邀请用户
    }
}
