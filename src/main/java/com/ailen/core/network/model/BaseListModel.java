package com.ailen.core.network.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The reply envelope of a list call: {"code": 1, "message": "...", "data": [...]}. A reply
 * without a list reads as an empty one.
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
        return data == null ? new ArrayList<>() : data;
    }
}
