/*
 * Carries a request failure as a checked IOException, keeping the message in errorMsg alongside
 * the superclass message.
 */
package com.dravonex.base;

import java.io.IOException;

/**
 * A failed request: the server's code and message, or a local message with its cause.
 */
public class BaseException extends IOException {
    /**
     * Stays 0 when built with either message-only constructor.
     */
    private int errorCode;
    private final String errorMsg;

    public BaseException(int errorCode, String errorMsg) {
        super(errorMsg);
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public BaseException(String errorMsg) {
        super(errorMsg);
        this.errorMsg = errorMsg;
    }

    public BaseException(String errorMsg, Throwable cause) {
        super(errorMsg, cause);
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
