/*
 * Data-side contract behind code confirmation: suspending calls resend a code through a chosen
 * LoginMethod, confirm a code together with a device UUID, and register a lead, each returning an
 * entity that describes the result.
 */
package com.seldevex.dap.mobile.feature.onboarding.smsCodeInput

import com.seldevex.dap.mobile.core.domain.entity.enums.LoginMethod
import com.seldevex.dap.mobile.core.domain.entity.models.user.LeadData
import com.seldevex.dap.mobile.core.domain.entity.models.user.PhoneCodeData
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.ConfirmState
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.LeadRegisterEntity
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.SendCodeAgainState

interface ILoginSmsCodeInputRepository {

    /**
     * Unlike the interactor's sendCodeAgain, which takes an attempts count, this takes an explicit
     * LoginMethod and a reCAPTCHA flag next to the token.
     */
    suspend fun sendCodeAgainByMethod(
        phone: String,
        method: LoginMethod,
        isRecaptcha: Boolean,
        token: String,
    ): SendCodeAgainState

    /**
     * Confirmation needs a device UUID next to the code; getGalvenorDeviceUuid is this interface's
     * non-suspending getter for one.
     */
    suspend fun confirm(
        phoneCodeData: PhoneCodeData,
        deviceUuid: String,
    ): ConfirmState

    fun getGalvenorDeviceUuid(): String


    suspend fun registerLead(uuid: String, leadData: LeadData): LeadRegisterEntity

}
