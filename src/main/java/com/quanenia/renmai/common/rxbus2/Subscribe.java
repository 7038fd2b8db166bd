package com.quanenia.renmai.common.rxbus2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 标记 RxBus 的接收方法。
 * 不带 code 的方法按参数类型接收 RxBus.send(Object)；带 code 的方法接收 RxBus.send(code[, payload])。
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {

    /**
     * 不按 code 接收时的取值
     */
    int NO_CODE = -1;

    int code() default NO_CODE;

    ThreadMode threadMode() default ThreadMode.CURRENT_THREAD;
}
