/*
 * Optional payload of a message, holding its linked vacancy or null.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkMessageDetailData(
    @SerializedName("vacancy")
    var vacancy: NetworkMessageVacancyData? = null
)
