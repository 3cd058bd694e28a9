/*
 * Settings for info messages, read by Gson under the serialized names: a list of texts plus
 * optional maxShows and hoursBetweenShows, both null by default.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.configuration

import com.google.gson.annotations.SerializedName

data class InfoMessageConfiguration(
    @SerializedName("texts") val texts: List<InfoMessage> = emptyList(),
    @SerializedName("maxShows") val maxShows: Int? = null,
    @SerializedName("hoursBetweenShows") val hoursBetweenShows: Int? = null
)
