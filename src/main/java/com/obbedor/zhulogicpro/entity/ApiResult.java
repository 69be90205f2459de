package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

/**
 * Envelope of a server reply read by Gson: "status_code" and the typed "data".
 */
public class ApiResult<T> implements Serializable {

    private T data;
    private int status_code;

    public T getData() {
        return data;
    }

    public int getStatus_code() {
        return status_code;
    }
}
