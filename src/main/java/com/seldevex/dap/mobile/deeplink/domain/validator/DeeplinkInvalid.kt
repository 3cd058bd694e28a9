/*
 * Data-less singleton result returned whenever content is rejected.
 */
package com.seldevex.dap.mobile.deeplink.domain.validator

data object DeeplinkInvalid : CheckDeeplinkValid()
