/*
 * Reply bean for invite-friends info. ResponseData declares no fields, so the only readable data
 * comes from BaseResponse.
 */
package com.quanenia.renmai.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 邀请好友信息返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpInvitationFriendsInfo extends BaseResponse<RpInvitationFriendsInfo.ResponseData> {

    @Data
    public class ResponseData {
    }
}
