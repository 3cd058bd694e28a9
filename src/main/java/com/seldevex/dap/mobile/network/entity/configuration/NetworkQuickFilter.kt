package com.seldevex.dap.mobile.network.entity.configuration

import com.google.gson.annotations.SerializedName

/**
 * A quick filter chip of the offers list.
 */
data class NetworkQuickFilter(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("image")
    val image: String? = null,
    @SerializedName("textColor")
    val textColor: String? = null,
    @SerializedName("backgroundColor")
    val backgroundColor: String? = null,
    @SerializedName("mainName")
    val mainName: String? = null,
    @SerializedName("mainIcon")
    val mainIcon: String? = null,
    @SerializedName("order")
    val order: Int? = null,
    @SerializedName("descriptionText")
    val descriptionText: String? = null,
)
