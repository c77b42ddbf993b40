package com.gallelia.longyue.app.model;

/**
 * EventBus event: "weChat", "paySuccess" or "RechargeSuccess".
 */
public class MessageEvent {
    private final String message;

    public MessageEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
