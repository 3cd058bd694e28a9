package com.seldevex.dap.mobile.core.domain.entity.enums

enum class QRType(val type: String) {
    Undefined(""),
    Scan("scan"),
    // The time-book QR flow the task card checks a document for.
    QRTimeBook("time_book");

    companion object {
        /**
         * Exact, case-sensitive match on type. Null or unknown input gives Undefined.
         */
        fun getValue(value: String?): QRType {
            return entries.firstOrNull { it.type == value } ?: return Undefined

        }
    }
}
