/*
 * Formats and converts numbers, mostly money held as integer fen (hundredths of a yuan) to yuan or
 * wan yuan (10,000 yuan) and back, plus decimal/percent text. The String overloads parse their
 * input and mostly fall back to returning the input unchanged, or 0 or -1, when it is not a
 * number. Most two-decimal text goes through getDoubleDecimalTwoBitsStr1, and numeric two-decimal
 * rounding goes through getDoubleDecimalTwoBitsNumber.
 */
package com.if1001.shuixibao.utils.number;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public class NumberUtils {

    public static String getDoubleDecimalTwoBitsStr(double data) {
        // "#.00" always writes two decimals but drops a zero integer part, so 0.5 prints as ".50".
        DecimalFormat format = new DecimalFormat("#.00");
        return format.format(data);
    }

    /**
     * 保留nums位小数
     */
    public static String getDoubleDecimalNBitsStr(double data, int nums) {
        return String.format("%."+nums+"f", data);
    }

    public static String getDoubleDecimalTwoBitsStr1(double data) {
        return String.format("%.2f", data);
    }

    /**
     * Any parse failure, including null input, is caught and the original text is returned.
     */
    public static String getDoubleDecimalTwoBitsStr1(String data) {
        String result = data;
        try {
            double dVal = Double.parseDouble(result);
            result = String.format("%.2f", dVal);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getDoubleDecimalNBitsDownStr(double data, int nums) {
        // Uses the default locale, so grouping separators may appear; DOWN truncates, e.g. 1234.56
        // with nums 1 -> "1,234.5" in an English locale.
        NumberFormat nf = NumberFormat.getNumberInstance();
        nf.setMaximumFractionDigits(nums);
        nf.setRoundingMode(RoundingMode.DOWN);
        return nf.format(data);
    }

    public static double getDoubleDecimalTwoBitsNumber(double data) {
        // BigDecimal(double) keeps the exact binary value, so 2.675, stored as 2.67499..., rounds
        // half-up to 2.67.
        BigDecimal bd = new BigDecimal(data);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }

    public static double getMoneyDecimalTwoBits(int data) {
        // Fen to yuan: 12345 -> 123.45.
        double yuan = data / 100.0;
        return getDoubleDecimalTwoBitsNumber(yuan);
    }

    public static double getMoneyDecimalTwoBits(String strData) {
        double dVal = 0;
        try {
            double fen = Double.parseDouble(strData);
            double yuan = fen / 100.0;
            dVal = getDoubleDecimalTwoBitsNumber(yuan);
        } catch (NumberFormatException e) {
            dVal = 0;
        }
        return dVal;
    }

    public static String getMoneyDecimalTwoBitsStr(int data) {
        double yuan = data / 100.0;
        return getDoubleDecimalTwoBitsStr1(yuan);
    }

    /**
     * Only whole-number fen parse; text such as "12.5" or "abc" is returned as given.
     */
    public static String getMoneyDecimalTwoBitsStr(String result) {
        try {
            int fVal = Integer.parseInt(result);
            double yuan = fVal / 100.0;
            result = getDoubleDecimalTwoBitsStr1(yuan);
        } catch (NumberFormatException e) {
        }
        return result;
    }

    public static String getMoneyWanYuanFromFen(String strData) {
        String result = strData;
        try {
            // Parsed as long so large fen totals fit: "123456789" -> 1234567.89 yuan ->
            // 123.4567889 wan -> "123.46".
            long lFen = Long.parseLong(strData);
            double dYuan = (double) lFen / 100.0;
            double dWanYuan = dYuan / 10000.0;
            result = getDoubleDecimalTwoBitsStr1(dWanYuan);
        } catch (NumberFormatException e) {
        }
        return result;
    }

    public static String getMoneyYuanFromFen(String strData) {
        String result = strData;
        try {
            int fVal = Integer.parseInt(strData);
            double yuVal = fVal / 100.0;
            result = getDoubleDecimalTwoBitsStr1(yuVal);
        } catch (NumberFormatException e) {
        }
        return result;
    }

    /**
     * Rounds to the nearest fen, since binary doubles can land just below: 0.29 * 100 is
     * 28.999..., giving 29.
     */
    public static int getMoneyFenFromYuan(double dYuan) {
        return (int) Math.round(dYuan * 100.0);
    }

    /**
     * -1 signals unparseable text. Valid input rounds as in the double overload.
     */
    public static int getMoneyFenFromYuan(String yuanStr) {
        double dVal = 0;
        try {
            dVal = Double.parseDouble(yuanStr);
        } catch (NumberFormatException e) {
            return -1;
        }
        return (int) Math.round(dVal * 100.0);
    }

    /**
     * One wan yuan is 1,000,000 fen. The result is rounded to the nearest fen.
     */
    public static long getMoneyFenFromWanYuan(double dWanYuan) {
        // 1.5 wan yuan -> 1500000 fen.
        return Math.round(dWanYuan * 100.0 * 10000.0);
    }

    /**
     * Returns -1 for unparseable text, like the yuan overload.
     */
    public static long getMoneyFenFromWanYuan(String wanyuanStr) {
        double dVal = 0;
        try {
            dVal = Double.parseDouble(wanyuanStr);
        } catch (NumberFormatException e) {
            return -1;
        }
        return Math.round(dVal * 100.0 * 10000.0);
    }

    public static String getPercentStrWithTwoBitsFromDecimalData(String result) {
        try {
            double dVal = Double.parseDouble(result);
            // Fraction to percent text: "0.1234" -> 12.34 -> "12.34".
            result = "" + getDoubleDecimalTwoBitsStr1(dVal * 100.0);
        } catch (NumberFormatException e) {

        }
        return result;
    }

    public static String getPercentStrFromDecimalData(String result) {
        try {
            double dVal = Double.parseDouble(result);
            // The int cast truncates instead of rounding: "0.256" -> 25, and "0.29" gives 28
            // because 0.29 * 100 is 28.999....
            result = "" + (int)(dVal * 100.0);
        } catch (NumberFormatException e) {

        }
        return result;
    }

    public static String getDecimalDataFromPercentStr(String result) {
        try {
            double dVal = Double.parseDouble(result);
            // Percent to fraction with two decimals: "25" -> "0.25", "12.5" -> "0.13".
            result = getDoubleDecimalTwoBitsStr1(dVal / 100.0);
        } catch (NumberFormatException e) {

        }
        return result;
    }

    public static String getWanYuanMostOneDecimalFromFen(long dFen) {
        String result;
        // 1,000,000 fen per wan yuan; the result is truncated to one decimal, so 12190000 fen ->
        // 12.19 -> "12.1".
        double dWanYuan = (double) dFen * 1.0 / 1000000;
        result = getDoubleDecimalNBitsDownStr(dWanYuan, 1);
        return result;
    }

    public static String parseMoney(String format, int money) {
        try {
            // money is fen, converted to rounded yuan before the pattern is applied; a bad pattern
            // throws IllegalArgumentException, which yields "0.00".
            return new DecimalFormat(format).format(getMoneyDecimalTwoBits(money));
        } catch (Exception e) {
            return "0.00";
        }
    }

    /**
     * Prints sample conversions: "0.00", "120.00", "123.40", "123.45", then "12.1" and "0.25".
     */
    public static void main(String[] arg) {
        int test = 0;
        test = 0;
        System.out.println("yuan->" + NumberUtils.getMoneyDecimalTwoBitsStr(test));
        test = 12000;
        System.out.println("yuan->" + NumberUtils.getMoneyDecimalTwoBitsStr(test));
        test = 12340;
        System.out.println("yuan->" + NumberUtils.getMoneyDecimalTwoBitsStr(test));
        test = 12345;
        System.out.println("yuan->" + NumberUtils.getMoneyDecimalTwoBitsStr(test));
        long lnum = 12190000;
        System.out.println("wanYuan->" + NumberUtils.getWanYuanMostOneDecimalFromFen(lnum));
        double dNum = 0.25;
        System.out.println("wanYuan->" + NumberUtils.getDoubleDecimalTwoBitsStr1(dNum));

    }
}
