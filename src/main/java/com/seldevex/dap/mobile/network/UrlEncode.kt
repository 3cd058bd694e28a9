/*
 * String helpers: imageUrl puts the "production" base URL in front of relative paths, and
 * replaceUrlEncode decodes three percent escapes.
 */
package com.seldevex.dap.mobile.network

import com.seldevex.dap.mobile.network.protocol.configuration.NetworkApiConfiguration

fun String.imageUrl(): String {
    // Any string starting with "http", including "https", is returned as is.
    return if (startsWith("http")) this else {
        NetworkApiConfiguration.getBaseUrl("production") + this
    }
}

/**
 * The order matters: "x%3F%3Dy" becomes "x%3F=y", then "x?=y", then finally "x?y".
 */
fun String.replaceUrlEncode(): String = replace("%3D", "=")
    .replace("%3F", "?")
    .replace("%26", "&")
    .replace("?=", "?")
