/*
 * Two login methods paired with the lowercase strings "sms" and "call".
 */
package com.seldevex.dap.mobile.core.domain.entity.enums

enum class LoginMethod(val value: String) {
    Sms("sms"),
    Call("call")
}
