/*
 * Mutable holder for one nebula star's drawing values and optional View; the empty constructor
 * gives location (1, 1) and alpha and hue 0.5.
 */
package com.if1001.shuixibao.utils.view.nebula

import android.view.View

open class Star {

    open var baseAngle = 0f
    var scale = 0f
    var view :View? = null
    var name = ""

    constructor() : this(1f, 1f, 0.5f, 0.5f)

    constructor(
        locationX: Float,
        locationY: Float,
        alpha: Float,
        color: Float
    ) {
        // The property initializers below run before this body, so these assignments replace their
        // 0f defaults.
        this.locationX = locationX
        this.locationY = locationY
        this.alpha = alpha
        this.color = color
    }

    var locationX: Float = 0f
    var locationY : Float = 0f
    var alpha = 0f//透明度
    var color = 0f//色相

}
