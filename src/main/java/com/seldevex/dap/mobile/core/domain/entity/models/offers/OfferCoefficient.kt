/*
 * Pairs a coefficient and hourly payment with an OffersCoefficientRange, read from JSON and passed
 * as a Parcelable.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.offers

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class OfferCoefficient(

    @SerializedName("coefficient")
    var coefficient: Double = 0.0,

    @SerializedName("paymentPerHour")
    var paymentPerHour: Double = 0.0,

    @SerializedName("range")
    var range: OffersCoefficientRange = OffersCoefficientRange()
) : Parcelable
