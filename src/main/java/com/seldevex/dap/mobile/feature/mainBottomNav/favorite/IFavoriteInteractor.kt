/*
 * The contract the favorite screen's logic uses to build parameter maps for vacancies, opening and
 * executors, read the user's new or blocked status, and clear or load offers page by page from a
 * stored offset.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.favorite

import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersState

interface IFavoriteInteractor {
    fun getVacancyParams(id: Int): Map<String, String>
    fun getOpenParams(): Map<String, String>
    fun getOpenParams(count: Int): Map<String, String>
    fun getExecutorParams(): Map<String, String>
    fun isNewUser(): Boolean
    fun isBlockedUser(): Boolean
    fun getOffersOffset(): Int
    suspend fun clearOffers()
    suspend fun getOffers(offset: Int): OffersState
}
