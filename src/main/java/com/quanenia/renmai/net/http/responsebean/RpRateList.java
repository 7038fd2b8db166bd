/*
 * Reply bean for ratings. Besides the Rate list it carries two totals, so an average is totalScore
 * / totalCount, for example 45.0 / 10 = 4.5.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.Rate;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 评价列表返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpRateList extends BaseResponse<RpRateList.ResponseData> {

    @Data
    public class ResponseData {
        List<Rate> rateList;//评价列表
        int totalCount;//评价总数
        float totalScore;//评分总和
    }
}
