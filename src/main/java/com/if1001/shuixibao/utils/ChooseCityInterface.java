/*
 * Callback with one method, sure, that receives an array of area strings.
 */
package com.if1001.shuixibao.utils;

public interface ChooseCityInterface {

    void sure(String[] areas);
}
