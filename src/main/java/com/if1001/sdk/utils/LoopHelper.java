/*
 * An empty class with no fields or methods.
 */
package com.if1001.sdk.utils;

public class LoopHelper {
}
