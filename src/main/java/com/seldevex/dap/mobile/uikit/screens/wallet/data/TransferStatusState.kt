/*
 * Lists transfer states: Pending, Success and five separate error variants.
 */
package com.seldevex.dap.mobile.uikit.screens.wallet.data

enum class TransferStatusState {
    Pending,
    Success,
    Error,
    ErrorSmz,
    ErrorCard,
    ErrorPartnership,
    ErrorCheck
}
