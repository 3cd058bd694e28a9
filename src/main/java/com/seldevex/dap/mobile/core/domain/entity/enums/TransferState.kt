/*
 * States of a money transfer, parsed from their enum names and turned into user-facing text
 * through ResourcesManager.
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

import com.seldevex.dap.mobile.core.R
import com.seldevex.dap.mobile.core.utils.ResourcesManager

enum class TransferState {
    Default,

    Pending,

    Success,

    Error,

    ErrorSmz,

    ErrorCard,

    ErrorPartner,

    PartiallyDone,

    OtherFnsError;

    companion object {
        /**
         * Matches the enum name exactly; null or unknown input gives Default.
         */
        fun getValue(value: String?): TransferState =
            entries.firstOrNull { it.name.equals(value) } ?: Default

        /**
         * Extension reachable through the companion's scope; Success and Default give empty text,
         * and every error kind shares one message.
         */
        fun TransferState.getValue(): String {
            return when(this){
                Success, Default ->""
                Pending -> ResourcesManager.get(R.string.request_pay_item_transfer_pending)
                PartiallyDone -> ResourcesManager.get(R.string.request_pay_item_transfer_partially)
                Error,
                ErrorSmz,
                ErrorCard,
                ErrorPartner,
                OtherFnsError -> ResourcesManager.get(R.string.request_pay_item_transfer_error)
            }
        }
    }
}
