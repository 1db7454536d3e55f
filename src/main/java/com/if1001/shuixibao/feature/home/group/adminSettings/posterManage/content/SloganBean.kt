/*
 * Holds one slogan row; the adapter updates slogan in place while the user types.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.content

data class SloganBean (var id:Int ,var slogan:String)
