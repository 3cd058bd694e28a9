/*
 * Names the steps of the check screen; the screen view model starts at CHECK_SELF_EMPLOYMENT.
 */
package com.seldevex.dap.mobile.feature.fns.checkingTransferAvailable.presentation.view.data

enum class CheckingTransferAvailableProcessingState {
    CHECK_SELF_EMPLOYMENT,
    CHECK_PARTNERSHIP,
    TRANSFER_TRANSACTION,
    FINISH
}
