/*
 * Data holder pairing an id with its sort value.
 */
package com.if1001.shuixibao.feature.home.group.theme.bean

data class Sort(var id : Int,var sort :Int)
