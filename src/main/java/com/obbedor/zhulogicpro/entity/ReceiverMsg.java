/*
 * Exposes a status code with bankAccount, bankName, bankUserName and phoneNum, all read-only.
 * Nothing in the class assigns them, so they hold defaults until deserialization or similar code
 * fills them.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class ReceiverMsg implements Serializable {

    private int status_code;
    private String bankAccount;
    private String bankName;
    private String bankUserName;
    private String phoneNum;

    public int getStatus_code() {
        return status_code;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankUserName() {
        return bankUserName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }
}
