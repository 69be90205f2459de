/*
 * Message record with an action id, a skip code, message and content strings, a status, an id and
 * a long create_time. Two fields use snake_case names. Only status has a setter, so it is the only
 * field that can change on an existing instance.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class MyMessage implements Serializable {

    private int action_id;
    private int skip;
    private String message;
    private int status;
    private int id;
    private String content;
    private long create_time;

    public int getAction_id() {
        return action_id;
    }

    public int getSkip() {
        return skip;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public long getCreate_time() {
        return create_time;
    }
}
