/*
 * Checks whether a string is a mobile number of the shape the pattern below allows.
 */
package com.gallelia.longyue.app.utils;

import java.util.regex.Pattern;

public class StringUtils {
    /**
     * Anchored at both ends: a 1, a digit from 3 to 9, then nine more digits, eleven in all.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** An 11-digit mainland mobile number. */
    public static boolean isMobileNO(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }
}
