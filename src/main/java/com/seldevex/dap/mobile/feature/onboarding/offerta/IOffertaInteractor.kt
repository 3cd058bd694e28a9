/*
 * Declares what the offerta screen asks of its business layer. Suspending calls register a lead,
 * start registration for a phone number, move to the next screen of a given type, with the
 * agreement flag defaulting to true, and open the catalog. Back navigation, opening a browser link
 * and the instruction feature check are plain, non-suspending calls.
 */
package com.seldevex.dap.mobile.feature.onboarding.offerta

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.models.user.LeadData
import com.seldevex.dap.mobile.feature.components.registration.domain.entity.RegistrationState
import com.seldevex.dap.mobile.feature.onboarding.offerta.domain.entity.enums.OffertaNextScreenType
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.LeadRegisterState

internal interface IOffertaInteractor {
    suspend fun registerLead(leadData: LeadData): LeadRegisterState
    suspend fun goRegistration(phone: String): RegistrationState
    suspend fun goNext(
        hostController: NavHostController,
        nextScreenType: OffertaNextScreenType,
        isAgreement: Boolean = true
    )

    fun goBack(hostController: NavHostController, fromSMSInput: Boolean)
    fun routBrowser(link: String, title: String)
    fun isInstructionFeatureEnabled(): Boolean
    suspend fun goToCatalog()
}
