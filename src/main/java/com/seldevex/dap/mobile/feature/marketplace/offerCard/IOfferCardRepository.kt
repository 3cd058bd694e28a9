/*
 * Suspending data-source operations behind the offer card. Every method takes a uuid string first,
 * which the interactor's matching methods do not take, and returns a data entity rather than a UI
 * state.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard

import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain.entity.TasksEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.AcceptShiftsDataEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.AcceptTaskDataEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.ApproveCategoryEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CancelShiftsDataEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.CheckConnectionEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferDeleteFavoriteEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferEntity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity.OfferSetFavoriteEntity
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.SuggestedVacanciesEntity

interface IOfferCardRepository {
    suspend fun getOfferV2(uuid: String, id: Int): OfferEntity

    /**
     * Returns the same OfferEntity type as getOfferV2 but pages shifts by offset and take, with
     * vacancyInfo as an extra flag.
     */
    suspend fun getOfferShifts(
        uuid: String,
        id: Int,
        offset: Int,
        take: Int,
        vacancyInfo: Boolean
    ): OfferEntity

    suspend fun checkConnection(uuid:String): CheckConnectionEntity
    suspend fun acceptTask(uuid: String, vacancyId: Int): AcceptTaskDataEntity
    suspend fun getSuggestedVacancies(
        uuid: String,
        vacancyId: Int,
        offset: Int,
        take: Int
    ): SuggestedVacanciesEntity

    suspend fun approveCategory(uuid: String, id: Int): ApproveCategoryEntity
    /**
     * Accept and cancel each take a list of vacancy ids, so several shifts are handled in one
     * call.
     */
    suspend fun acceptShifts(uuid: String, vacancyIds: List<Int>): AcceptShiftsDataEntity
    suspend fun cancelShifts(uuid: String, vacancyIds: List<Int>): CancelShiftsDataEntity

    /**
     * Pages archived offers by offset and take, and returns a TasksEntity rather than an offer
     * entity.
     */
    suspend fun getArchivedOffers(
        uuid: String,
        offset: Int,
        take: Int
    ): TasksEntity

    /**
     * The favourite calls are keyed on a Long projectId.
     */
    suspend fun setOfferFavorite(uuid: String, projectId: Long): OfferSetFavoriteEntity

    suspend fun deleteOfferFavorite(uuid: String, projectId: Long): OfferDeleteFavoriteEntity
}
