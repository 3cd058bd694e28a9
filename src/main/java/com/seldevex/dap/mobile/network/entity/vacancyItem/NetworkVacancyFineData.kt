/*
 * A Gson body holding one fine amount, which defaults to 0.0 when the key is absent.
 */
package com.seldevex.dap.mobile.network.entity.vacancyItem

import com.google.gson.annotations.SerializedName

data class NetworkVacancyFineData(
    @SerializedName("fine")
    val fine: Double = 0.0
)
