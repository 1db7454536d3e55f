package com.if1001.shuixibao.feature.shop.ui.cart;

/**
 * The cart screen under its earlier name, kept for ShoppingCartActivity_ViewBinding; the screen
 * itself is ShoppingCarActivity.
 */
public class ShoppingCartActivity extends ShoppingCarActivity {
}
