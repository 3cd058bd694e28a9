package com.seldevex.dap.mobile.network.entity.configuration

import com.google.gson.annotations.SerializedName

data class NetworkCategoryItem(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("name")
    val name: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("timeToClose")
    val timeToClose: Int? = 0,
    @SerializedName("isProcessingCategory")
    val isProcessingCategory: Boolean? = false,
)
