/*
 * Declares what the filtered offer list needs from its domain layer. It loads offer pages by
 * offset and filter id, with flags for deeplink and recommender requests, and resolves
 * location-based filters. It reads user flags and builds string parameter maps for buttons, task
 * cards and recommender events. It navigates to sharing, the main screen, or an offer whose result
 * comes back through the given ActivityResultLauncher.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferItemState
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilteredFilterData
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.domain.entity.OffersState

interface IMarketplaceListFilteredInteractor {

    fun goToShare(link: String)
    fun goToMain()
    suspend fun getOffers(offset: Int, filterId: Int, filters: OffersFilteredFilterData, isDeeplinkRequest: Boolean, isRecommender: Boolean): OffersState
    suspend fun getNearUserFilters(filters: OffersFilteredFilterData): OffersFilteredFilterData
    fun isUseCurrentLocation(filters: OffersFilteredFilterData): Boolean
    fun getOffersOffset(): Int
    fun goToOffer(vacancyId: Int, filterId: Int, fromRecommender: Boolean, offerState: OfferItemState, result: ActivityResultLauncher<Intent>)
    fun isNewUser(): Boolean
    fun isBlockedUser(): Boolean
    fun getButtonMapParams(filterId: Int): Map<String, String>
    fun getTaskMapParams(vacancyId: Int, filterId: Int): Map<String, String>
    fun getTaskCardSeenParams(isForYou: Boolean, ids: List<Int>): Map<String, String>
    fun getUnAuthParams(): Map<String, String>
    fun getRecommenderParams(activityId: Int): Map<String, String>
}
