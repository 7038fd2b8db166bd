/*
 * Reply bean for promotion commission details. ResponseData wraps a single
 * InvitationCommissionInfo, and Lombok @Data generates its accessors and an equality that includes
 * BaseResponse fields.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.InvitationCommissionInfo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 推广佣金信息返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpInvitationCommissionInfo extends BaseResponse<RpInvitationCommissionInfo.ResponseData> {

    @Data
    public class ResponseData {
        InvitationCommissionInfo invitationCommissionInfo;//佣金信息
    }
}
