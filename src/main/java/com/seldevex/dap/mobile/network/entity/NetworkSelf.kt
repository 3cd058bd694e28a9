/*
 * Gson model holding one href string, which has no default value.
 */
package com.seldevex.dap.mobile.network.entity

import com.google.gson.annotations.SerializedName

data class NetworkSelf(
    @SerializedName("href") val href: String
)
