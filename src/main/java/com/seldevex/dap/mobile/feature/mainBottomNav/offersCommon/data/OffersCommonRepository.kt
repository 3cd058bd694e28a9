/*
 * Fetches offers and marketplace vacancies from network controllers and maps them into domain
 * items and list states. It also sends content tickets through the support interactor. Each public
 * call runs inside the injected coroutine context. When a page is as large as the requested size,
 * the result is a state that allows more loading. A smaller page gives a completed state. Network
 * errors split into a load error without a message and an error that keeps the server message.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.data

import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilterData
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersItem
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.PermanentVacancyItem
import com.seldevex.dap.mobile.domain.mapping.MapNetworkEntity
import com.seldevex.dap.mobile.domain.mapping.MapToNetworkEntity
import com.seldevex.dap.mobile.feature.components.mainSettings.IMainSettingsInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersComplete
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersError
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersErrorLoad
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersList
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.SendContentTaskEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.SendError
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.SendSuccess
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.IOffersCommonRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.domain.entity.PermanentVacanciesComplete
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.domain.entity.PermanentVacanciesError
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.domain.entity.PermanentVacanciesErrorLoad
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.domain.entity.PermanentVacanciesList
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.domain.entity.PermanentVacancyEntity
import com.seldevex.dap.mobile.network.controller.offers.IOffersController
import com.seldevex.dap.mobile.network.controller.offers.entity.OffersNetworkError
import com.seldevex.dap.mobile.network.controller.offers.entity.OffersNetworkList
import com.seldevex.dap.mobile.network.controller.vacancy.IVacancyController
import com.seldevex.dap.mobile.network.controller.vacancy.entity.MarketplaceVacancyError
import com.seldevex.dap.mobile.network.controller.vacancy.entity.MarketplaceVacancySuccess
import com.seldevex.dap.mobile.network.controller.workRegion.IWorkRegionController
import com.seldevex.dap.mobile.network.entity.NetworkMarketplaceVacanciesData
import com.seldevex.dap.mobile.network.entity.NetworkMarketplaceVacancy
import com.seldevex.dap.mobile.network.entity.enums.HttpError
import com.seldevex.dap.mobile.network.entity.offers.NetworkOffersFilters
import com.seldevex.dap.mobile.network.entity.offers.NetworkOffersItem
import com.seldevex.dap.mobile.services.customAttributes.CustomAttributesManager
import com.seldevex.dap.mobile.shared.support.ISupportInteractor
import com.seldevex.dap.mobile.shared.support.SupportState
import com.seldevex.dap.mobile.storage.domain.StorageManager
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * The injected coroutinesContext is the dispatcher that every public method switches to with
 * withContext.
 */
class OffersCommonRepository @Inject constructor(
    private val coroutinesContext: CoroutineContext,
    private val controller: IOffersController,
    private val vacanciesController: IVacancyController,
    private val mapNetworkEntity: MapNetworkEntity,
    private val mapToNetworkEntity: MapToNetworkEntity,
    private val storageManager: StorageManager,
    private val workRegionController: IWorkRegionController,
    private val settingsInteractor: IMainSettingsInteractor,
    private val supportInteractor: ISupportInteractor,
    private val customAttributesManager: CustomAttributesManager,
) : IOffersCommonRepository {
    override suspend fun getOffers(
        uuid: String,
        offset: Int,
        take: Int,
        filters: OffersFilterData?
    ): OffersEntity {
        return withContext(coroutinesContext) {
            // Null filters are replaced by a default OffersFilterData, and city groups and brands
            // are read from settings on every request.
            val networkFilters = mapFilters(filters)
            val offersEntity =
                controller.getOffers(uuid, offset, take, networkFilters)

            when (offersEntity) {
                is OffersNetworkError -> {
                    when (offersEntity.type) {
                        // A bad answer maps to OffersErrorLoad, which has no message; every other
                        // HTTP error keeps the network message in OffersError.
                        HttpError.BadAnswer -> OffersErrorLoad
                        else -> OffersError(offersEntity.message)
                    }
                }

                is OffersNetworkList -> {
                    val items = mapItems(offersEntity.items)

                    // A full page means more may follow: with take 20, 20 items give OffersList
                    // and 7 give OffersComplete. If the last page holds exactly 20, the next call
                    // returns 0 items and then completes.
                    if (offersEntity.items.count() == take) OffersList(items)
                    else OffersComplete(items)
                }
            }
        }
    }

    override suspend fun getVacancies(
        uuid: String,
        request: NetworkMarketplaceVacanciesData
    ): PermanentVacancyEntity {
        return withContext(coroutinesContext) {
            val vacanciesEntity = vacanciesController.getVacancies(
                uuid,
                request
            )
            when (vacanciesEntity) {
                is MarketplaceVacancySuccess -> {
                    val items = mapVacancies(vacanciesEntity.data.items)

                    // The same page rule applies, with request.size as the page length. With size
                    // 10, 10 items give PermanentVacanciesList and 4 give
                    // PermanentVacanciesComplete.
                    if (vacanciesEntity.data.items.count() == request.size)
                        PermanentVacanciesList(items)
                    else
                        PermanentVacanciesComplete(items)
                }
                is MarketplaceVacancyError -> {
                    when (vacanciesEntity.type) {
                        // BadAnswer maps to PermanentVacanciesErrorLoad, and other errors carry
                        // the message.
                        HttpError.BadAnswer -> PermanentVacanciesErrorLoad
                        else -> PermanentVacanciesError(vacanciesEntity.message)
                    }
                }
            }

        }
    }

    /**
     * Maps each network vacancy one to one, so order and count match the response.
     */
    private fun mapVacancies(items: List<NetworkMarketplaceVacancy>): List<PermanentVacancyItem> {
        return items.map {
            mapNetworkEntity.mapNetworkMarketplaceVacancies(it)
        }
    }

    /**
     * Maps each network offer one to one and keeps the response order.
     */
    private fun mapItems(items: List<NetworkOffersItem>): List<OffersItem> {
        return items.map {
            mapNetworkEntity.mapNetworkOffersItem(
                it
            )
        }
    }

    /**
     * Combines the screen filters with city group and brand filters from settings into one network
     * filter object.
     */
    private fun mapFilters(filters: OffersFilterData?): NetworkOffersFilters {
        return mapToNetworkEntity.mapToNetworkCommonOffersFilterData(
            filters ?: OffersFilterData(),
            settingsInteractor.getCityGroupsFilter(),
            settingsInteractor.getBrandsFilter()
        )
    }

    override suspend fun createContentTicket(message: String): SendContentTaskEntity {
        return withContext(coroutinesContext) {
            // The same message is passed as both text arguments, together with the current custom
            // attributes.
            when (val result = supportInteractor.sendMessage(
                customAttributesManager.getAttributes(),
                message,
                message
            )) {
                is SupportState.SendChatItem -> SendSuccess
                else -> SendError(result.toString())
            }
        }
    }
}
