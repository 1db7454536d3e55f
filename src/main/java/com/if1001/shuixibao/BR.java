/*
 * Integer ids for the data-binding variables; 0 is the catch-all id.
 */
package com.if1001.shuixibao;

public class BR {
  public static final int _all = 0;

  public static final int clickListener = 3;

  public static final int material = 2;

  public static final int vm = 1;
}
