/*
 * Gson model of push and email subscription flags for one id; every field is a mutable var.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkSubscriptionsData(
    @SerializedName("id") var id: Int = 0,
    @SerializedName("pushSubscriptions") var pushSubscriptions: Boolean = false,
    @SerializedName("emailSubscription") var emailSubscription: Boolean = false,
)
