/*
 * One sheet of NetworkReferralConfiguration: its id and referralSumm amount, both 0 when absent.
 */
package com.seldevex.dap.mobile.network.entity.configuration

import com.google.gson.annotations.SerializedName

data class NetworkReferralSheet(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("referralSumm")
    val referralSumm: Int = 0,
)
