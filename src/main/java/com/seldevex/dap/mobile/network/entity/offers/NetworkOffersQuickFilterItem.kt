/*
 * Carries one offers quick filter as Gson reads it from JSON, with its image and both colors kept
 * as raw strings.
 */
package com.seldevex.dap.mobile.network.entity.offers

import com.google.gson.annotations.SerializedName

data class NetworkOffersQuickFilterItem (
        @SerializedName("id")
        var id: String = "",

        @SerializedName("name")
        var name: String = "",

        @SerializedName("image")
        var image: String = "",

        @SerializedName("backgroundColor")
        var backgroundColor: String = "",

        @SerializedName("textColor")
        var textColor: String = ""
)
