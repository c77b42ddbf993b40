package com.gallelia.longyue.app.utils;

import java.math.BigDecimal;

public class DoubleUtils {
    /** The value rounded half up to two places, as text: 12.5 gives "12.50". */
    public static String round(double value) {
        return round(value, 2);
    }

    public static String round(double value, int scale) {
        return BigDecimal.valueOf(value).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
