package com.if1001.shuixibao.feature.mine;

/**
 * The mine tab's presenter under the name UserFragment uses; the work is done by P.
 */
public class MinePresenter extends P {
}
