/*
 * Holds two nullable cancellation strings; without @SerializedName, Gson uses the property names
 * as JSON keys.
 */
package com.seldevex.dap.mobile.network.entity.vacancyItem

data class NetworkDeleteVacancyItem(

    var cancellationReason: String? = null,
    var cancellationComment: String? = null

)
