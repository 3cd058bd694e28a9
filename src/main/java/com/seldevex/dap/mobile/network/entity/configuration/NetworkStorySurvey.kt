/*
 * Carries one survey question with optional background and title colours, an optional selected id
 * and a required list of answers, each keyed by the JSON names shown.
 */
package com.seldevex.dap.mobile.network.entity.configuration

import com.google.gson.annotations.SerializedName

data class NetworkStorySurvey(
    @SerializedName("question")
    val question: String = "",

    @SerializedName("colorBackground")
    val colorBackground: String? = null,

    @SerializedName("colorTitle")
    val colorTitle: String? = null,

    @SerializedName("selectedId")
    val selectedId: Int? = null,

    @SerializedName("answers")
    val answers: List<NetworkStoryAnswer>
)
