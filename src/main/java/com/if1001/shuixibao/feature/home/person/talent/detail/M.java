package com.if1001.shuixibao.feature.home.person.talent.detail;

/**
 * Model used by P: the TalentDetailModel calls.
 */
public class M extends TalentDetailModel {
}
