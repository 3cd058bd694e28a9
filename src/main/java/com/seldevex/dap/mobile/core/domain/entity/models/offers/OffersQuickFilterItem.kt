/*
 * Describes a quick filter whose id, label, image and colours are JSON strings, plus a checked
 * flag that defaults to false.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.offers

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Gson maps checked by its field name because it has no SerializedName.
 */
@Parcelize
data class OffersQuickFilterItem(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("name")
    var name: String = "",
    @SerializedName("image")
    var image: String = "",
    @SerializedName("backgroundColor")
    var backgroundColor: String = "",
    @SerializedName("textColor")
    var textColor: String = "",
    var checked: Boolean = false
) : Parcelable
