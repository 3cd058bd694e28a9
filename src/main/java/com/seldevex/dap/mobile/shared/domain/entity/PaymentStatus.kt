package com.seldevex.dap.mobile.shared.domain.entity

enum class PaymentStatus(val value: String) {
    Undefined(""),
    Entered("ENTERED"),
    Invalid("INVALID"),
    Valid("VALID");

    companion object {
        fun getValue(value: String): PaymentStatus {
            return PaymentStatus.entries.find { it.value == value } ?: Undefined
        }
    }
}
