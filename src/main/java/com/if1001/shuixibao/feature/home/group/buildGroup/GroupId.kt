/*
 * Holds one mutable integer cid; equality and copies go by it.
 */
package com.if1001.shuixibao.feature.home.group.buildGroup

data class GroupId(var cid: Int)
