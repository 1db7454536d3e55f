/*
 * Shortens a count for display: values below 1000 are printed as they are, and larger values
 * become one-decimal text with a unit suffix, either "k" throughout or "k" then "w".
 */
package com.if1001.shuixibao.utils.number;

public class NumberUtil {
    public static String convertString(int count) {
        String tip;
        if (count < 1000)
            tip = String.valueOf(count);
        else if (count < 10000) { // 一千 到一万, 保留一位小位
            // 1000 to 9999 becomes thousands with one decimal, e.g. 1234 -> 1.234 -> "1.2k".
            double result = ((double) (count)) / 1000;
            tip = String.format("%.1f", result) + "k";
        } else if (count < 100000) { // 一万 到 10万, 保留一位小数
            double result = ((double) (count)) / 1000;
            tip = String.format("%.1f", result) + "k";
        } else {
            // Every count of 1000 or more takes this same divide-by-1000 form, so 250000 gives
            // "250.0k".
            double result = ((double) (count)) / 1000;
            tip = String.format("%.1f", result) + "k";
        }
        return tip;
    }

    /**
     * Negative counts fall into the first branch and print unchanged.
     */
    public static String convertStringWith(int count) {
        String tip;
        if (count < 1000) {
            tip = String.valueOf(count);
        } else if (count < 10000) {     // 一千 到一万, 保留一位小位
            double result = ((double)(count)) / 1000;
            tip = String.format("%.1f", result) + "k";
        } else if (count < 100000) {        // 一万 到 10万, 保留一位小数
            // From 10000 up the unit is ten thousand, e.g. 25600 -> 2.56 -> "2.6w".
            double result = ((double)(count)) / 10000;
            tip = String.format("%.1f", result) + "w";
        } else {
            double result = ((double)(count)) / 10000;
            tip = String.format("%.1f", result) + "w";
        }
        return tip;
    }
}
