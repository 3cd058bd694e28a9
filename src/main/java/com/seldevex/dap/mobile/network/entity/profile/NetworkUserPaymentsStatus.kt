/*
 * Gson-mapped flag saying whether the user has any successful payment. It defaults to false.
 */
package com.seldevex.dap.mobile.network.entity.profile

import com.google.gson.annotations.SerializedName

data class NetworkUserPaymentsStatus(
    @SerializedName("hasSuccessfulPayment")
    val hasSuccessfulPayment: Boolean = false
)
