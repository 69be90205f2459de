package com.obbedor.zhulogicpro.entity;

/**
 * Static fields hold one set of login values for the whole process, not per instance.
 */
public class User {
    public static int userType;
    public static int userId;
    public static int certification;
    public static int isVip;
    public static String registeId;

    public static long expires;
    public static String tokenType;
    public static String accessToken;
    public static String userPhone;
    /**
     * old starts true and dark starts false.
     */
    public static boolean old=true;
    public static boolean dark = false;
    /** True once the customer-service login has been done with a phone number. */
    public static boolean isLoginUdesk;


}
