/*
 * Gson maps "info" to the category and "themes" to its paged theme list; being Serializable, it
 * can go into intents or bundles.
 */
package com.if1001.shuixibao.feature.home.group.theme.bean

import com.google.gson.annotations.SerializedName
import com.if1001.shuixibao.entity.BasePageListEntity

import java.io.Serializable

data class ThemeCategoryDetailBean constructor(
    @SerializedName("info") var cateInfo: CategoryInfoBean,
    @SerializedName("themes") var themeData: BasePageListEntity<ThemeBean>
) : Serializable
