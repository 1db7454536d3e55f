/*
 * Carries a group's diary check-in rule settings, filled from JSON by Gson under the
 * SerializedName keys, and Serializable so the whole object can be stored or passed as one value.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.diaryRuler

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Property names differ from the JSON keys, so renaming a property keeps the wire format but
 * editing a SerializedName changes it; with no no-arg constructor, Gson leaves absent String
 * fields null despite their non-null types.
 */
data class SettingBean(
    @SerializedName("clock_mode")
    var mode: Int,

    @SerializedName("is_must_upload_image")
    var isImageNecessary: Int,

    @SerializedName("is_must_upload_video")
    var isVideoNecessary: Int,

    @SerializedName("is_must_upload_record")
    var isAudioNecessary: Int,

    @SerializedName("words_min_length")
    var textMinLength:String,

    @SerializedName("clock_day_type")
    var punchTimeType: Int,

    @SerializedName("clock_day_section")
    var punchTimeSection:String,

    @SerializedName("clock_date_type")
    var punchDateType: Int,

    @SerializedName("clock_date_section")
    var punchDateSection:String,

    @SerializedName("is_patch_clock")
    var isOpenPresentSupplyCard: Int,

    @SerializedName("new_join")
    var newJoinCard: Int,

    @SerializedName("count_clock_num")
    var punchPresentCard:String,

    @SerializedName("count_clock_zan")
    var likePresentCard:String
):Serializable
