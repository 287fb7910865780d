/*
 * Validators that test the whole string with String.matches and return false for null instead of
 * throwing.
 */
package com.aldera.wwyyz.utils;

public class RegularUtils {
    /**
     * 11 digits starting with 1.
     */
    public static boolean isMobileSimple(String mobile) {
        return mobile != null && mobile.matches("1\\d{10}");
    }

    /**
     * 6 to 16 letters or digits.
     */
    public static boolean isPsw(String psw) {
        return psw != null && psw.matches("[A-Za-z0-9]{6,16}");
    }
}
