/*
 * Result when a deeplink parses but the validator rejects its content.
 */
package com.seldevex.dap.mobile.deeplink.domain

data object GetDeeplinkInvalidError : GetDeeplinkState()
