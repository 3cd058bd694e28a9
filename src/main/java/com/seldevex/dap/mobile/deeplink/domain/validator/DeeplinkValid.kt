/*
 * Result for accepted content, carrying the deeplink model built from it.
 */
package com.seldevex.dap.mobile.deeplink.domain.validator

import com.seldevex.dap.mobile.deeplink.domain.model.Deeplink

data class DeeplinkValid(
    val deeplink: Deeplink
) : CheckDeeplinkValid()
