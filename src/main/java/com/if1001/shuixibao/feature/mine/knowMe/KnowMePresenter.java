package com.if1001.shuixibao.feature.mine.knowMe;

/**
 * The know-me card's presenter under the name KnowMeActivity uses; the work is done by P.
 */
public class KnowMePresenter extends P {
}
