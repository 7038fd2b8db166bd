/*
 * Reply bean whose ResponseData carries a List of CreditScoreHistory records. The field has no
 * default, so it is null until it is set.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.CreditScoreHistory;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 信用分记录返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpCreditScoreHistory extends BaseResponse<RpCreditScoreHistory.ResponseData> {

    @Data
    public class ResponseData {
        List<CreditScoreHistory> creditScoreHistoryList;//信用分记录
    }
}
