/*
 * Integer ids for data-binding variable names; InnerBrLookup maps these ids back to their names.
 */
package com.tortalia.chatmodule;

public class BR {
  public static final int _all = 0;

  public static final int vm = 1;

  public static final int clickListener = 3;

  public static final int material = 2;
}
