/*
 * Groups two mutable, nullable ReferralSheet entries mapped from snake_case keys: one for phone
 * confirmation and one for finishing a first vacancy.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.configuration

import com.google.gson.annotations.SerializedName

data class ReferralConfiguration(
    @SerializedName("referral_phone_confirmed")
    var phoneConfirmed: ReferralSheet? = null,
    @SerializedName("referral_finish_first_vacancy")
    var finishFirstVacancy: ReferralSheet? = null,
)
