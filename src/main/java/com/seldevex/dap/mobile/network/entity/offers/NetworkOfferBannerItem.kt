/*
 * Gson payload for one banner: title, subtitle, deeplink and name strings, a nullable description
 * and a nullable payment-provider flag defaulting to false.
 */
package com.seldevex.dap.mobile.network.entity.offers

import com.google.gson.annotations.SerializedName

data class NetworkOfferBannerItem(

    @SerializedName("title")
    val title :  String =  "",

    @SerializedName("subtitle")
    val subtitle :  String = "",

    @SerializedName("deeplink")
    val deeplink :  String = "",

    @SerializedName("name")
    val name :  String = "",

    @SerializedName("description")
    val description :  String? =  "",

    @SerializedName("hasCategoryPaymentProvider")
    val hasCategoryPaymentProvider : Boolean? =  false
)
