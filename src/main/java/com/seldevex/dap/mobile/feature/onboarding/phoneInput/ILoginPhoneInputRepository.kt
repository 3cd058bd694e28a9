/*
 * Contract for sending a login request by a chosen method and getting back a success or error
 * state.
 */
package com.seldevex.dap.mobile.feature.onboarding.phoneInput

import com.seldevex.dap.mobile.core.domain.entity.enums.LoginMethod
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.domain.responseStates.PhoneInputState

internal interface ILoginPhoneInputRepository {
    /**
     * isRecaptcha chooses which controller call is made.
     */
    suspend fun loginByMethod(
        phone: String,
        method: LoginMethod,
        isRecaptcha: Boolean,
        token: String
    ): PhoneInputState
}
