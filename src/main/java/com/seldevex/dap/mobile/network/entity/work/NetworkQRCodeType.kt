/*
 * Start and End each hold their lowercase string in type, for example End.type is "end".
 */
package com.seldevex.dap.mobile.network.entity.work

enum class NetworkQRCodeType(val type: String) {
    Start("start"),
    End("end")
}
