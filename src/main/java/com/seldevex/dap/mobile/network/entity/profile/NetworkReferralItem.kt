/*
 * Mutable referral entry; without @SerializedName, any Gson mapping uses these property names
 * directly.
 */
package com.seldevex.dap.mobile.network.entity.profile

data class NetworkReferralItem(
    var phone: String = "",
    var firstName: String = "",
    var lastName: String = "",
    var state: String = ""
)
