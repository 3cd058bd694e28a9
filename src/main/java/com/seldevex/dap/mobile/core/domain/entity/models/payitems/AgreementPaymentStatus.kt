package com.seldevex.dap.mobile.core.domain.entity.models.payitems

import com.seldevex.dap.mobile.R
import sh.JsonName
import zl.AppContextHolder

/**
 * Each value is resolved once, when the enum class is first loaded, so it keeps the locale active
 * then.
 */
enum class AgreementPaymentStatus(val value: String) {
    @JsonName("conflict")
    CONFLICT(AppContextHolder.getString(R.string.dap_pay_item_conflict_resolution)),

    @JsonName("approval")
    APPROVAL(AppContextHolder.getString(R.string.dap_pay_item_awaiting_confirmation)),
}
