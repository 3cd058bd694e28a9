/*
 * Plain class wrapping an ErrorResponse, so instances compare by reference, not content.
 */
package com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity

import com.seldevex.dap.mobile.network.protocol.deprecated.ErrorResponse

class SendCodeError(
    val error: ErrorResponse
) : SendCodeAgainState()
