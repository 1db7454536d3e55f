package com.if1001.shuixibao;

/**
 * Declares no members, so it holds no state and runs nothing.
 */
public class DataBindingInfo {
}
