package com.seldevex.dap.mobile.network.entity.configuration

import com.google.gson.annotations.SerializedName

/**
 * Referral sheets shown after the phone is confirmed and after the first vacancy is finished.
 */
data class NetworkReferralConfiguration(
    @SerializedName("referral_phone_confirmed")
    val phoneConfirmed: NetworkReferralSheet? = null,
    @SerializedName("referral_finish_first_vacancy")
    val finishFirstVacancy: NetworkReferralSheet? = null,
)
