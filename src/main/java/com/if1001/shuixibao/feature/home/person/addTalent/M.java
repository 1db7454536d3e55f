package com.if1001.shuixibao.feature.home.person.addTalent;

/**
 * Model used by P: the AddTalentModel calls.
 */
public class M extends AddTalentModel {
}
