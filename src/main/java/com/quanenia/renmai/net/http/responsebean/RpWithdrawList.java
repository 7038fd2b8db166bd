/*
 * Reply bean for withdrawal records. ResponseData holds a List of Bill, so each record reuses the
 * bill type instead of its own class.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.Bill;

import java.util.List;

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
        List<Bill> withdrawList;//提现记录（说明、金额、状态按账单的文字给出）
    }
}
