package com.if1001.shuixibao.feature.find.child;

/**
 * Presenter of FunnyFindFragment; the requests are P's.
 */
public class FunnyFindPresenter extends P {
}
