/*
 * Money arithmetic through BigDecimal, so that prices multiply without binary floating-point
 * noise, and a price formatted with two decimals.
 */
package com.dralero.schooleducation.util;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class BigDecimalUtil {

    public static double mul(double a, double b) {
        return BigDecimal.valueOf(a).multiply(BigDecimal.valueOf(b)).doubleValue();
    }

    /** The value rounded half up to two decimals, e.g. 12.5 gives "12.50". */
    public static String formatDoubleScale(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
