/*
 * Successful parse result: parsed content plus two boolean flags, compared by value.
 */
package com.seldevex.dap.mobile.deeplink.domain.parser

import com.seldevex.dap.mobile.deeplink.domain.model.DeeplinkContent

data class DeeplinkParseSuccess(
    val deeplinkContent: DeeplinkContent,
    val inApp: Boolean,
    val authEnable: Boolean,
) : DeeplinkParseResult()
