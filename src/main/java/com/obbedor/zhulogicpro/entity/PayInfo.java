/*
 * Holds the fields of one payment request: amounts, order id and number, channel, subject and
 * body, stage and percent, expiry time, button text and action, and a certificate file. Callers
 * fill it through setters. Only some fields have getters, so values such as amount, channel,
 * subject and certificateFile can be set but not read back through this class.
 */
package com.obbedor.zhulogicpro.entity;

import java.io.Serializable;

/**
 * Serializing this object also writes certificateFile, so the CertificateFile type must be
 * Serializable whenever that field is non-null, or writing fails with NotSerializableException.
 */
public class PayInfo implements Serializable {

    private double amount;
    /**
     * Kept apart from amount: setAmount does not update it, so setting amount to 100.0 leaves
     * amountDisplay at 0.0 until setAmountDisplay is called.
     */
    private double amountDisplay;
    private String body;
    private int buttonAction;
    private String buttonWord;
    private String channel;
    private String code;
    private String orderChannel;
    private int orderId;
    private String orderNo;
    private int originId;
    private String originType;
    private String position;
    private int sequence;
    private String subject;
    private String templetCode;
    private long timeExpire;
    private String paymentStage;
    /**
     * An int, so setPaymentStagePercent(50) stores 50. No range check is applied, and a fractional
     * percent such as 12.5 cannot be stored.
     */
    private int paymentStagePercent;
    private String remitCode;
    /**
     * Has a getter but no setter, so it reads false unless deserialization or reflection set it.
     */
    private boolean limitCommit;
    private CertificateFile certificateFile;

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setAmountDisplay(double amountDisplay) {
        this.amountDisplay = amountDisplay;
    }

    public double getAmountDisplay() {
        return amountDisplay;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setButtonAction(int buttonAction) {
        this.buttonAction = buttonAction;
    }

    public void setButtonWord(String buttonWord) {
        this.buttonWord = buttonWord;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setOrderChannel(String orderChannel) {
        this.orderChannel = orderChannel;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOriginId(int originId) {
        this.originId = originId;
    }

    public void setOriginType(String originType) {
        this.originType = originType;
    }

    public String getOriginType() {
        return originType;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTempletCode(String templetCode) {
        this.templetCode = templetCode;
    }

    public void setTimeExpire(long timeExpire) {
        this.timeExpire = timeExpire;
    }

    public void setPaymentStage(String paymentStage) {
        this.paymentStage = paymentStage;
    }

    public String getPaymentStage() {
        return paymentStage;
    }

    public void setPaymentStagePercent(int paymentStagePercent) {
        this.paymentStagePercent = paymentStagePercent;
    }

    public int getPaymentStagePercent() {
        return paymentStagePercent;
    }

    public void setRemitCode(String remitCode) {
        this.remitCode = remitCode;
    }

    public String getRemitCode() {
        return remitCode;
    }

    public boolean isLimitCommit() {
        return limitCommit;
    }

    public void setCertificateFile(CertificateFile certificateFile) {
        this.certificateFile = certificateFile;
    }
}
