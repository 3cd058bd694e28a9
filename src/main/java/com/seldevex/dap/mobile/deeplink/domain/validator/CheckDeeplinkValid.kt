/*
 * Sealed result of deeplink checks: either invalid, or valid with a deeplink.
 */
package com.seldevex.dap.mobile.deeplink.domain.validator

sealed class CheckDeeplinkValid
