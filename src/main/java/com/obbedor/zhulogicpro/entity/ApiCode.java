/*
 * Groups int constants shared by other code; TYPE_AVATAR and TYPE_INSPIRATION both equal 3, so one
 * switch cannot list both as separate cases.
 */
package com.obbedor.zhulogicpro.entity;

public class ApiCode {

    public static final int TYPE_AVATAR = 3;
    public static final int TYPE_PRODUCT = 1;
    public static final int TYPE_VOUCHER = 13;
    public static final int TYPE_INVOICE = 35;
    public static final int TYPE_COLLECTION_COVER = 55;
    public static final int TYPE_INSPIRATION = 3;
    public static final int TYPE_WORKS = 17;
    
    public static final int SLOGIN_LIST_CODE = 0x01;
    public static final int SLOGIN_DOWNLOAD_CODE = 0x02;
    public static final int SLOGIN_UPLOAD_CODE = 0x03;
}
