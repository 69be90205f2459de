/*
 * Holds an invoice's title, identity code, receiver contact details, price, type, bank and
 * registration details, and a cover photo with its id. Every String setter stores its input and
 * then replaces the literal four-letter text "null" with an empty string. A real Java null is kept
 * as null. The price, type, photo and photo id setters store values unchanged. No field is derived
 * from another.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

public class Invoice extends BaseBean implements Serializable {

    /**
     * The photo object and its id are separate fields, and setting one does not change the other.
     */
    private Photo coverFile;
    private Integer coverFileId;

    private String title;

    private String identityCode;

    private String receiverName;

    private String receiverPhone;

    /**
     * This defaults to 0.0 when never set. Being a double, sums such as 0.1 + 0.2 give
     * 0.30000000000000004, so round before comparing or showing it.
     */
    private double invoicePrice;

    private String receiverAddress;

    //发票类型
    private int type;

    private String bankAccount;
    private String bankInfo;
    private String registerAddress;
    private String registerTel;


    public Photo getCoverFile() {
        return coverFile;
    }

    public void setCoverFile(Photo coverFile) {
        this.coverFile = coverFile;
    }

    public Integer getCoverFileId() {
        return coverFileId;
    }

    public void setCoverFileId(Integer coverFileId) {
        this.coverFileId = coverFileId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        // The field is assigned first and replaced afterwards, so the check applies to the value
        // just stored. "null".equals(...) is false for a real null, so setTitle("null") leaves ""
        // while setTitle(null) leaves null.
        this.title = title;
        if ("null".equals(title)){
            this.title = "";
        }
    }

    public String getIdentityCode() {
        return identityCode;
    }

    public void setIdentityCode(String identityCode) {
        this.identityCode = identityCode;
        if ("null".equals(identityCode)){
            this.identityCode = "";
        }
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
        if ("null".equals(receiverName)){
            this.receiverName = "";
        }
    }

    public String getReceiverPhone() {
        return receiverPhone;
    }

    public void setReceiverPhone(String receiverPhone) {
        this.receiverPhone = receiverPhone;
        if ("null".equals(receiverPhone)){
            this.receiverPhone = "";
        }
    }

    public double getInvoicePrice() {
        return invoicePrice;
    }

    public void setInvoicePrice(double invoicePrice) {
        this.invoicePrice = invoicePrice;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
        if ("null".equals(receiverAddress)){
            this.receiverAddress = "";
        }
    }


    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        // The same rule applies to every String field here: only the exact lowercase text "null"
        // becomes "". For example, "NULL" or " null" is kept as given.
        this.bankAccount = bankAccount;
        if ("null".equals(bankAccount)){
            this.bankAccount = "";
        }
    }

    public String getBankInfo() {
        return bankInfo;
    }

    public void setBankInfo(String bankInfo) {
        this.bankInfo = bankInfo;
        if ("null".equals(bankInfo)){
            this.bankInfo = "";
        }
    }

    public String getRegisterAddress() {
        return registerAddress;
    }

    public void setRegisterAddress(String registerAddress) {
        this.registerAddress = registerAddress;
        if ("null".equals(registerAddress)){
            this.registerAddress = "";
        }
    }

    public String getRegisterTel() {
        return registerTel;
    }

    public void setRegisterTel(String registerTel) {
        this.registerTel = registerTel;
        if ("null".equals(registerTel)){
            this.registerTel = "";
        }
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
