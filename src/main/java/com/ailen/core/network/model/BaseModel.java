/*
 * Holds one server reply, an integer code, a message and typed data, filled by Gson from JSON or
 * built directly as doFileDownload does for a saved path.
 */
package com.ailen.core.network.model;

/**
 * The server's reply envelope: {"code": 1, "message": "...", "data": ...}; code 1 is success.
 */
public class BaseModel<T> {
    private int code;
    private String message;
    private T data;

    public BaseModel(int code, String message, T data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
