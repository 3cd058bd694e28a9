/*
 * Maps the Gson names conflict and approval to constants whose value is a display label from
 * getString, read once when the enum class initializes.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.payitems

import com.seldevex.dap.mobile.R
import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.ui.extension.getString

enum class AgreementPaymentStatus(val value: String) {
    @SerializedName("conflict")
    CONFLICT(getString(R.string.dap_pay_item_conflict_resolution)),

    @SerializedName("approval")
    APPROVAL(getString(R.string.dap_pay_item_awaiting_confirmation)),
}
