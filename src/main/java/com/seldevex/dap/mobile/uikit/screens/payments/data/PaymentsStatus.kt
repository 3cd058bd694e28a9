/*
 * Payment list categories; PaymentsItem defaults its state to History.
 */
package com.seldevex.dap.mobile.uikit.screens.payments.data

enum class PaymentsStatus {
    Pending,
    Approval,
    History,
    Agreement,
    Requests
}
