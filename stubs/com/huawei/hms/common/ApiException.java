// Stand-in for Huawei HMS Core's ApiException (com.huawei.hms, served only by Huawei's own repository).
package com.huawei.hms.common;

public class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }
}
