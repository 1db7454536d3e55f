/*
 * Declares an interface with no members, holding neither constants nor methods.
 */
package com.if1001.shuixibao.feature.shop;

public interface ShopConst {
}
