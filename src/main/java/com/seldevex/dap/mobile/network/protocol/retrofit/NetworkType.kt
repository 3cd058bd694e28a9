/*
 * Connection kinds; value is the text sent in the network-connection header.
 */
package com.seldevex.dap.mobile.network.protocol.retrofit

enum class NetworkType(val value: String) {
    WIFI("wifi"),
    MOBILE_4G("4g"),
    NOT_CONNECTED("not_connected")
}
