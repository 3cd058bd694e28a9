/*
 * Banner kinds for PaymentsBannerItem; Passport is that item's default state.
 */
package com.seldevex.dap.mobile.uikit.screens.payments.data

enum class PaymentsBannerStatus {
    Passport,
    Activity
}
