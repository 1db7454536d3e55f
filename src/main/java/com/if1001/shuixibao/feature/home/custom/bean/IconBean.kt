package com.if1001.shuixibao.feature.home.custom.bean

//icon 类型
data class IconBean (
        var id : Int = 0,
        var name : String = "",
        var iconUrl : String = ""
)
