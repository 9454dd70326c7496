/*
 * Time formatting: a count of seconds as mm:ss, or hh:mm:ss from one hour up (the exam countdown).
 */
package com.dralero.schooleducation.util;

import java.util.Locale;

public class TimeUtils {

    public static String convertSecToTimeString(long seconds) {
        long h = seconds / 3600;
        long m = seconds % 3600 / 60;
        long s = seconds % 60;
        if (h > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%02d:%02d", m, s);
    }
}
