/*
 * Wraps the profile, login and offers network controllers so onboarding code gets domain results
 * instead of network responses. Each method first switches to the injected coroutine context and
 * then calls one controller. The method maps its domain input through the shared
 * MapToNetworkEntity when it has one, and maps the response to a fixed domain state. No state is
 * kept between calls.
 */
package com.seldevex.dap.mobile.feature.onboarding.offerta.data

import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.user.LeadData
import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersComplete
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersErrorLoad
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersList
import com.seldevex.dap.mobile.feature.onboarding.offerta.IOffertaRepository
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.domain.responseStates.AgreementError
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.domain.responseStates.AgreementState
import com.seldevex.dap.mobile.feature.onboarding.phoneInput.domain.responseStates.AgreementSuccess
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.LeadRegisterEntity
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.LeadRegisterError
import com.seldevex.dap.mobile.feature.onboarding.smsCodeInput.domain.entity.LeadRegisterSuccess
import com.seldevex.dap.mobile.network.controller.login.ILoginController
import com.seldevex.dap.mobile.network.controller.login.entity.LeadNetworkError
import com.seldevex.dap.mobile.network.controller.login.entity.LeadNetworkSuccess
import com.seldevex.dap.mobile.network.controller.offers.IOffersController
import com.seldevex.dap.mobile.network.controller.offers.entity.OffersNetworkError
import com.seldevex.dap.mobile.network.controller.offers.entity.OffersNetworkList
import com.seldevex.dap.mobile.network.controller.profile.IProfileController
import com.seldevex.dap.mobile.network.controller.profile.entity.UserSimpleNetworkError
import com.seldevex.dap.mobile.network.controller.profile.entity.UserSimpleNetworkSuccess
import com.seldevex.dap.mobile.network.entity.offers.NetworkOffersFilters
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import javax.inject.Inject

/**
 * The controllers and the mapper are injected, and the context decides which dispatcher runs each
 * network call.
 */
internal class OffertaRepository @Inject constructor(
    private val coroutineContext: CoroutineContext,
    private val controller: IProfileController,
    private val loginController: ILoginController,
    private val offersController: IOffersController,
    private val mapToNetworkEntity: MapToNetworkEntity
) : IOffertaRepository {
    /**
     * Only success or failure reaches the caller, because any detail in the error response is
     * dropped.
     */
    override suspend fun activateAgreement(): AgreementState = withContext(coroutineContext) {
        // This when is an expression with no else branch, so a new response subtype will not
        // compile until it is mapped here.
        return@withContext when (controller.activateAgreement()) {
            is UserSimpleNetworkError -> AgreementError
            is UserSimpleNetworkSuccess -> AgreementSuccess
        }
    }

    override suspend fun registerLead(
        uuid: String,
        leadData: LeadData
    ): LeadRegisterEntity = withContext(coroutineContext) {
        // The lead data must be in its network form before the login controller can send it.
        val data = mapToNetworkEntity.mapToNetworkLeadData(item = leadData)
        // From an error response only its message is kept, and a success carries no data to the
        // caller.
        return@withContext when (val response = loginController.registerLead(uuid = uuid, data = data)) {
            is LeadNetworkError -> LeadRegisterError(message = response.message)
            is LeadNetworkSuccess -> LeadRegisterSuccess
        }
    }

    override suspend fun getOffers(
        uuid: String,
        offset: Int,
        take: Int,
        filters: OffersFilterData
    ): OffersEntity = withContext(coroutineContext) {
        // Filters go through the private extension below, so the mapping stays in one place.
        val networkFilters = filters.mapFilters()
        // The offset and take values are passed on unchanged, so the caller must track paging.
        val response = offersController.getOffersV2(uuid = uuid, offset = offset, take = take, filters = networkFilters)
        return@withContext when (response) {
            is OffersNetworkError -> OffersErrorLoad
            is OffersNetworkList -> {
                if (response.items.isNotEmpty()) {
                    OffersList(items = emptyList())
                } else {
                    OffersComplete(items = emptyList())
                }
            }
        }
    }

    /**
     * As an extension on OffersFilterData, this lets getOffers write filters.mapFilters() while
     * still using the injected mapper.
     */
    private fun OffersFilterData.mapFilters(): NetworkOffersFilters {
        return mapToNetworkEntity.mapToNetworkOffersFilterData(
            data = this
        )
    }
}
