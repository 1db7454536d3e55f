/*
 * Formats numbers for display. Counts are shortened with k or w suffixes, and byte sizes are
 * scaled by powers of 1024 to one decimal place.
 */
package com.if1001.sdk.utils;

import java.util.Locale;

/**
 * description : only number util
 *
 */

public class NumberUtil {


    public static String convertString(int count) {
        // Below 1000 the count is returned as is, negatives included. 1500 gives "1.5k", 12345
        // gives "1.2w" and 250000 gives "25.0w". The format uses the default locale, so the
        // decimal mark may be a comma.
        if (count < 100000) {// 10W

            if (count < 10000) {// 1W

                if (count < 1000) {// 1K
                    return String.valueOf(count);
                } else {//1K

                    return String.format("%.1f", (double) count / 1000) + "k";

                }

            } else {//1W

                return String.format("%.1f", (double) count / 10000) + "w";

            }


        } else {//10W

            return String.format("%.1f", (double) count / 10000) + "w";

        }

    }



    public static String byteFormat(long bytes, boolean isSame) {

        String[] sizeUtils = {" B", " KB", " MB", " GB", " TB", " PB", " EB", " ZB", " YB"};

        // idx is the floor of log base 1024: 1536 gives idx 1 and d = 1.5, so "1.5 KB". Zero or
        // negative bytes use idx 0, so 0 prints "0.0 B".
        int idx = bytes > 0 ? (int) (Math.log(bytes) / Math.log(1024)) : 0;
        double d ;
        if (bytes > 1024) {
            d = (bytes / Math.pow(1024, idx));
        } else {
            d = (bytes / Math.pow(1024, idx));
        }
        if (isSame) {
            return String.format(Locale.ENGLISH, "%.1f%s", d, sizeUtils[idx]);
        } else {
            return String.format(Locale.ENGLISH, "%.1f", d);
        }

    }
}
