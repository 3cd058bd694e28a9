/*
 * Groups five optional integer settings, a suggest timeout plus limits and accuracies for
 * suggestions and outlets, keyed by snake_case JSON names; each is 0 when omitted from the
 * constructor call.
 */
package com.seldevex.dap.mobile.network.entity.configuration

import com.google.gson.annotations.SerializedName

data class NetworkSuggestSettings(
    @SerializedName("suggest_timeout")
    val suggestTimeout: Int? = 0,

    @SerializedName("suggest_limit")
    val suggestLimit: Int? = 0,

    @SerializedName("suggest_accuracy")
    val suggestAccuracy: Int? = 0,

    @SerializedName("outlet_limit")
    val outletLimit: Int? = 0,

    @SerializedName("outlet_accuracy")
    val outletAccuracy: Int? = 0
)
