/*
 * Reply bean for invitation records. ResponseData carries a List of InviteRecord, read through the
 * Lombok-generated getInviteRecordList.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.InviteRecord;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 邀请记录返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpInviteRecord extends BaseResponse<RpInviteRecord.ResponseData> {

    @Data
    public class ResponseData {
        List<InviteRecord> inviteRecordList;//邀请记录
    }
}
