/*
 * Declares the data access behind the offerta flow, all as suspending calls: activating an
 * agreement, fetching a filtered slice of offers for a uuid by offset and take, and registering
 * lead data under a uuid.
 */
package com.seldevex.dap.mobile.feature.onboarding.offerta

import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.user.LeadData
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersEntity
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.domain.responseStates.AgreementState
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.LeadRegisterEntity

internal interface IOffertaRepository {
    suspend fun activateAgreement(): AgreementState
    suspend fun getOffers(
        uuid: String,
        offset: Int,
        take: Int,
        filters: OffersFilterData
    ): OffersEntity
    suspend fun registerLead(uuid: String, leadData: LeadData): LeadRegisterEntity
}
