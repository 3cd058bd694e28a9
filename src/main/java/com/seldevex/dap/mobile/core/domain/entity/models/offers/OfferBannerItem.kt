/*
 * Holds one offer banner's text, deeplink and category fields, read by Gson from the JSON keys of
 * the same names.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.offers

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-argument constructor and any absent key keeps
 * its default.
 */
data class OfferBannerItem(
    @SerializedName("title")
    val title: String = "",

    @SerializedName("subtitle")
    val subtitle: String = "",

    @SerializedName("deeplink")
    val deeplink: String = "",

    @SerializedName("name")
    val name: String = "",

    @SerializedName("description")
    val description: String = "",

    @SerializedName("categoryId")
    val categoryId: Int = 0,

    @SerializedName("hasCategoryPaymentProvider")
    val hasCategoryPaymentProvider: Boolean = false,
)
