/*
 * Integer from–to range that Gson reads from JSON and Android can pass as a Parcelable.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.offers

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class OffersCoefficientRange(
    @SerializedName("from")
    var from: Int = 0,
    @SerializedName("to")
    var to: Int = 0
) : Parcelable
