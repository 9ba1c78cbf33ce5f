package com.huawei.agconnect.applinking;

/**
 * A link could not be resolved. The code tells why, for example 1 when the device found no link.
 */
public class AppLinkingException extends Exception {
    private final int code;

    public AppLinkingException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}
