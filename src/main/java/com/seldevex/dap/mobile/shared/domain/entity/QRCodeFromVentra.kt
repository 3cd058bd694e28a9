package com.seldevex.dap.mobile.shared.domain.entity

data class QRCodeFromVentra(
    var uuid: String?,
    var code: String?
)
