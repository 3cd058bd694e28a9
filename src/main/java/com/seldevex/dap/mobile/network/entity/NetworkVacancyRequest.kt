/*
 * Request body wrapping the id list under the JSON key maps.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkVacancyRequest(
    @SerializedName("maps") var maps: NetworkVacancyRequestItemData? = null
)
