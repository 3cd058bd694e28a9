/*
 * Signals failed deeplink parsing as a singleton carrying no details.
 */
package com.seldevex.dap.mobile.deeplink.domain.parser

data object DeeplinkParseError : DeeplinkParseResult()
