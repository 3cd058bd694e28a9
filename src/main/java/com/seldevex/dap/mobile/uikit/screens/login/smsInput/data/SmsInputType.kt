/*
 * Two constants whose name is stored as a string when SmsInputInfo is parcelled.
 */
package com.seldevex.dap.mobile.uikit.screens.login.smsInput.data

enum class SmsInputType {
    Sms,
    Call,
}
