/*
 * A member-centre message whose readStatus alone has a setter, so the read state can be changed
 * locally; the other fields come only by reflection such as JSON parsing.
 */
package com.gallelia.longyue.app.model;

/**
 * A message of the member centre.
 */
public class MessageModel {
    private String messageId;
    private String title;
    private String pushTime;
    private String content;
    private String memo;
    /**
     * An int flag whose values are not named here; reuse what the server sends.
     */
    private int readStatus;

    public String getMessageId() {
        return messageId;
    }

    public String getTitle() {
        return title;
    }

    public String getPushTime() {
        return pushTime;
    }

    public String getContent() {
        return content;
    }

    public String getMemo() {
        return memo;
    }

    public int getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(int readStatus) {
        this.readStatus = readStatus;
    }
}
