package com.ailen.core.network.model;

import java.util.List;

/**
 * The reply envelope of a list call: {"code": 1, "message": "...", "data": [...]}.
 */
public class BaseListModel<T> {
    private int code;
    private String message;
    private List<T> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<T> getData() {
        return data;
    }
}
