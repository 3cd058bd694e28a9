/*
 * Four integer ids carried under the same JSON key names as their properties, each 0 unless set.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkLeadRegisterData (
    @SerializedName(value = "vacancyId")
    val vacancyId: Int = 0,
    @SerializedName(value = "categoryId")
    val categoryId: Int = 0,
    @SerializedName(value = "brandId")
    val brandId: Int = 0,
    @SerializedName(value = "regionId")
    val regionId: Int = 0
)
