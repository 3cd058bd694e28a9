/*
 * Result when the parser cannot make sense of the deeplink string.
 */
package com.seldevex.dap.mobile.deeplink.domain

data object GetDeeplinkParseError : GetDeeplinkState()
