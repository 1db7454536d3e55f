/*
 * Signs a parameter map: entries are joined as key=value& in ascending key order, the secret is
 * appended as key=..., and the string is hashed by MD5Util and uppercased.
 */
package com.if1001.sdk.utils;

import java.util.Arrays;
import java.util.Map;

public class SignUtils {
    /**
     * 将map集合按照key排序拼接，生成大写的MD5签名
     */
    public static String getSign(Map<String, Object> map, String key){
        String[] keys = map.keySet().toArray(new String[map.size()]);
        StringBuilder strBuilder = new StringBuilder();
        for (int i = 0; i < map.size(); i++) { // 将参数拼接
            Arrays.sort(keys); // 排序
            strBuilder.append(keys[i]).append("=").append(map.get(keys[i])).append("&");
        }
        strBuilder.append("key=").append(key); // 拼接密匙
        String dateStr = null;
        try { // 加密结果
            dateStr = MD5Util.crypt(strBuilder.toString()).toUpperCase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Stays null when hashing throws; e.g. {b=2, a=1} with key k hashes "a=1&b=2&key=k".
        return dateStr;
    }
}
