/*
 * Generic envelope that every response bean extends; Lombok @Data generates its getters and
 * setters.
 */
package com.quanenia.renmai.net.http.responsebean;

import lombok.Data;

/**
 * 接口返回的基础bean：code为0表示成功，其它值为失败，msg为提示信息，data为业务数据
 */
@Data
public class BaseResponse<T> {

    private int code;//返回码
    private String msg;//提示信息
    private T data;//业务数据
}
