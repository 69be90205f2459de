package com.obbedor.zhulogicpro.util;

import java.util.regex.Pattern;

/**
 * Checks on what the user types.
 */
public class CheckUtil {

    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * The text without its leading and trailing spaces: "" when it is null or only spaces, so
     * callers test length() == 0 for an empty field.
     */
    public static String isAllSpace(String text) {
        return text == null ? "" : text.trim();
    }

    /**
     * A mainland mobile number: 11 digits starting with 13 to 19.
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
