/*
 * Wraps the executor phone numbers read from allowedExecutorPhones, defaulting to an empty list.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkVacancyCheckExecutors(
    @SerializedName("allowedExecutorPhones")
    var allowedExecutorPhones: List<String> = listOf()
)
