package com.galraro.plus.login;

/**
 * Binding variable ids of the login module; the same ids as com.if1001.shuixibao.BR.
 */
public class BR {
  public static final int _all = 0;

  public static final int vm = 1;
}
