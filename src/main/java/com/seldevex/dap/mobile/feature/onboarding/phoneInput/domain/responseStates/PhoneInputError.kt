/*
 * Phone input state wrapping the whole ErrorResponse rather than just its message.
 */
package com.seldevex.dap.mobile.feature.onboarding.phoneInput.domain.responseStates

import com.seldevex.dap.mobile.network.protocol.deprecated.ErrorResponse

internal data class PhoneInputError(val error: ErrorResponse) : PhoneInputState()
