/*
 * Gson reads lowercase "conflict" and "approval" into these upper-case constants.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

import com.google.gson.annotations.SerializedName

enum class PaymentAgreementStatus {
    @SerializedName("conflict")
    CONFLICT,
    @SerializedName("approval")
    APPROVAL
}
