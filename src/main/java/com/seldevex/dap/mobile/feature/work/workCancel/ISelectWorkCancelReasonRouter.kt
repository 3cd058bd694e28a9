/*
 * Navigation contract for cancellation: back to bottom navigation, or to a filtered marketplace
 * built from filters, link, recommender type and activity.
 */
package com.seldevex.dap.mobile.feature.work.workCancel

import com.seldevex.dap.mobile.core.domain.entity.enums.RecommenderType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilteredFilterData

interface ISelectWorkCancelReasonRouter {
    fun routBackBottomNav()
    fun routFilteredMarketplace(
        filters: OffersFilteredFilterData,
        link: String,
        recommenderType: RecommenderType,
        activityId: Int
    )
}
