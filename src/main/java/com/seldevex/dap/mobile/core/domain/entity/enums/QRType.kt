package com.seldevex.dap.mobile.core.domain.entity.enums

enum class QRType(val type: String) {
    Undefined(""),
    Scan("scan");

    companion object {
        /**
         * Exact, case-sensitive match on type. Null or unknown input gives Undefined.
         */
        fun getValue(value: String?): QRType {
            return entries.firstOrNull { it.type == value } ?: return Undefined

        }
    }
}
