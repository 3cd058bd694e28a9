/*
 * Declares the suspend data-access calls behind the offers feature. Offer lists are paged by
 * offset and take together with filters. Outcomes come back as sealed types such as OffersEntity
 * and ShowTasksEntity, or as GetActivityState. Calls made for a user take a uuid argument, while
 * showTasksFirstTime and createContentTicket take none.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers

import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilterData
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.OffersEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.SendContentTaskEntity
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity.ShowTasksEntity
import com.seldevex.dap.mobile.feature.taskCard.domain.responseStates.GetActivityState
import com.seldevex.dap.mobile.network.controller.documents.entity.SendRejectDocumentShownEntity

interface IOffersRepository {
    suspend fun getOffers(
        uuid: String,
        offset: Int,
        take: Int,
        filters: OffersFilterData
    ): OffersEntity

    /**
     * Takes the same paging arguments as getOffers plus a token placed second, so a caller
     * switching between the two must keep the argument order.
     */
    suspend fun getOffersV2(
        uuid: String,
        token: String,
        offset: Int,
        take: Int,
        filters: OffersFilterData
    ): OffersEntity

    suspend fun getActivity(
        uuid: String,
        id: Int
    ): GetActivityState

    suspend fun sendRejectDocumentShown(
        uuid: String,
        documentId: Int
    ): SendRejectDocumentShownEntity

    suspend fun showTasksFirstTime(): ShowTasksEntity

    suspend fun createContentTicket(message: String): SendContentTaskEntity
}
