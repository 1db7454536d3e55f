/*
 * Declares a type with no fields or methods, so its instances carry no data.
 */
package com.if1001.shuixibao.entity;

public class PollingEntity {
}
