package com.if1001.shuixibao.feature.mine.knowMe;

/**
 * The know-me card's contract under the name KnowMeActivity uses; the methods are those of C.IV.
 */
public class KnowMeContract {
    public interface IV extends C.IV {
    }
}
