/*
 * Custom permission names for this package, kept as string constants in a nested permission class.
 */
package com.if1001.shuixibao;

public final class Manifest {
  public static final class permission {
    /**
     * Each constant is the package name followed by ".permission." and a suffix.
     */
    public static final String C2D_MESSAGE = "com.if1001.shuixibao.permission.C2D_MESSAGE";

    /**
     * 这个权限用于进行极光推送
     */
    public static final String JPUSH_MESSAGE = "com.if1001.shuixibao.permission.JPUSH_MESSAGE";

    public static final String RECEIVE_MSG = "com.if1001.shuixibao.permission.RECEIVE_MSG";
  }
}
