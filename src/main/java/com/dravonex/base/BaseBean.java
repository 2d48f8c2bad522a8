/*
 * Generic reply envelope; the constructor sets code and message, leaving data null until assigned.
 */
package com.dravonex.base;

/**
 * The server's answer: {code, message, data}.
 */
public class BaseBean<T> {
    public int code;
    public String message;
    public T data;

    public BaseBean(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
