/*
 * Holds a link parsed as an external web link, with its flags.
 */
package com.seldevex.dap.mobile.deeplink.domain.parser

data class WeblinkParseSuccess(
    val link: String,
    val inApp: Boolean,
    val authEnable: Boolean,
) : DeeplinkParseResult()
