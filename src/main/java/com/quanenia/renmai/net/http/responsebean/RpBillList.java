/*
 * Response envelope whose data holds a list of Bill entries, with Lombok-generated accessors and
 * equality that includes inherited fields.
 */
package com.quanenia.renmai.net.http.responsebean;

import com.quanenia.renmai.common.bean.Bill;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 账单列表返回bean
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class RpBillList extends BaseResponse<RpBillList.ResponseData> {

    @Data
    public class ResponseData {
        List<Bill> billList;//账单列表
    }
}
