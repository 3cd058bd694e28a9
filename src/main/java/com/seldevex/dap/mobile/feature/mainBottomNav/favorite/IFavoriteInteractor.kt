package com.seldevex.dap.mobile.feature.mainBottomNav.favorite

import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersState

interface IFavoriteInteractor {
    fun getVacancyParams(id: Int): Map<String, String>
    val openParams: Map<String, String>?
    fun getOpenParams(count: Int): Map<String, String>
    val executorParams: Map<String, String>
    val isNewUser: Boolean
    val isBlockedUser: Boolean
    val offersOffset: Int
    suspend fun clearOffers()
    /**
     * getOffers may return null, so callers must handle a missing state.
     */
    suspend fun getOffers(offset: Int): OffersState?
}
