package com.if1001.shuixibao.feature.mine;

/**
 * The mine tab's contract under the name UserFragment uses; the methods are those of C.IV.
 */
public class MineContract {
    public interface ViewContract extends C.IV {
    }
}
