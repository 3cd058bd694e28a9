/*
 * Declares the data source behind the offers screens: paged offers, marketplace vacancies, and
 * sending a content ticket as a message. Each call is a suspend function whose result type carries
 * success, end of list or error.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon

import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilterData
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.SendContentTaskEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.domain.entity.PermanentVacancyEntity
import com.seldevex.dap.mobile.network.entity.NetworkMarketplaceVacanciesData

interface IOffersCommonRepository {
    /**
     * Offset and take describe the page; filters may be null, in which case the implementation
     * uses defaults.
     */
    suspend fun getOffers(
        uuid: String,
        offset: Int,
        take: Int,
        filters: OffersFilterData?
    ): OffersEntity
    suspend fun getVacancies(
        uuid: String,
        request: NetworkMarketplaceVacanciesData
    ): PermanentVacancyEntity
    suspend fun createContentTicket(message: String): SendContentTaskEntity
}
