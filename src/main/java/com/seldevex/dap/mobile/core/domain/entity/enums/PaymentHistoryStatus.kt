/*
 * Four payment history states; each Gson name equals the constant name, and the constants carry no
 * separate value.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

import com.google.gson.annotations.SerializedName

enum class PaymentHistoryStatus {
    @SerializedName("APPROVED")
    APPROVED,
    @SerializedName("UNAPPROVED")
    UNAPPROVED,
    @SerializedName("PENDING")
    PENDING,
    @SerializedName("DENIED")
    DENIED
}
