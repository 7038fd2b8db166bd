package com.quanenia.renmai.net.http.responsebean;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 提现记录返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpWithdrawList extends BaseResponse<RpWithdrawList.ResponseData> {

    @Data
    public class ResponseData {
    }
}
