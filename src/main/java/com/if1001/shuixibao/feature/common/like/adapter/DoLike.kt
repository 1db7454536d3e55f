/*
 * Three distinct integer codes, 1 to 3, kept as compile-time constants in one object.
 */
package com.if1001.shuixibao.feature.common.like.adapter

object DoLike{
  const val PUNCH = 1
  const val TALENT = 2
  const val EXPERIENCE = 3
}
