/*
 * Integer constants numbering four bindable property names, from _all as 0 up to 3.
 */
package com.if1001.sdk;

public class BR {
    public static final int _all = 0;
    public static final int vm = 1;
    public static final int material = 2;
    public static final int clickListener = 3;
}
