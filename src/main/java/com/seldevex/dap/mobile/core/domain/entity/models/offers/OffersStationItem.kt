/*
 * Describes a station by name, colour string and distance as parsed from JSON; Parcelable so it
 * can travel between Android components.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.offers

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class OffersStationItem(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("color")
    var color: String = "",
    @SerializedName("distance")
    var distance: Double = 0.0
) : Parcelable
