package com.seldevex.dap.mobile.shared.domain.entity

enum class PassportStatus(val value: String) {
    Undefined(""),
    NotAdded("PASSPORT_NOT_ADDED"),
    Added("PASSPORT_ADDED"),
    NotApproved("PASSPORT_NOT_APPROVED"),
    Approved("PASSPORT_APPROVED"),
    ;

    companion object {
        fun getValue(value: String): PassportStatus {
            return PassportStatus.entries.find { it.value == value } ?: Undefined
        }
    }
}
