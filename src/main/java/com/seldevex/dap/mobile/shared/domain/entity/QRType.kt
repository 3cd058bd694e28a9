package com.seldevex.dap.mobile.shared.domain.entity

enum class QRType(val value: String) {
    Undefined(""),
    Scan("scan");

    companion object
}
