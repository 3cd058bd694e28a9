/*
 * Enumerates payment history statuses, which Gson matches by their JSON names, and turns each one
 * into a localized label read through ResourcesManager.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.payitems

import com.google.gson.annotations.SerializedName
import com.seldevex.dap.mobile.core.R
import com.seldevex.dap.mobile.core.utils.ResourcesManager

enum class HistoryPaymentStatus(val value: String) {

    @SerializedName("APPROVED")
    APPROVED("APPROVED"),

    @SerializedName("UNAPPROVED")
    UNAPPROVED("UNAPPROVED"),

    @SerializedName("PENDING")
    PENDING("PENDING"),

    @SerializedName("DENIED")
    DENIED("DENIED")
    ;

    companion object {

        /**
         * Declared as an extension inside the companion, so outside code must import it from
         * Companion; the when covers every constant, so a new status won't compile until it gets a
         * label.
         */
        fun HistoryPaymentStatus.getValue(): String {
            return when (this) {
                APPROVED -> ResourcesManager[R.string.sdr_pay_item_transfer_approved]
                UNAPPROVED -> ResourcesManager[R.string.sdr_pay_item_transfer_denied]
                PENDING -> ResourcesManager[R.string.sdr_pay_item_in_processing]
                DENIED -> ResourcesManager[R.string.sdr_pay_item_transfer_denied]
            }
        }
    }

}
