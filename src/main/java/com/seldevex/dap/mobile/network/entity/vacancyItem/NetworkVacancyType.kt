/*
 * A Gson body naming a vacancy type by id and name, optionally tied to a client company; every
 * field has a default.
 */
package com.seldevex.dap.mobile.network.entity.vacancyItem

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.network.entity.NetworkClientCompany

data class NetworkVacancyType(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("vacancyTypeName")
    val vacancyTypeName: String = "",
    @SerializedName("client")
    val client: NetworkClientCompany? = null
)
