package com.seldevex.dap.mobile.feature.work.workCancel.presentation.router

import com.seldevex.dap.mobile.core.domain.entity.enums.RecommenderType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OffersFilteredFilterData
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.presentation.view.MarketplaceListFilteredFragment
import com.seldevex.dap.mobile.feature.work.workCancel.ISelectWorkCancelReasonRouter
import com.seldevex.dap.mobile.feature.work.workCancel.presentation.view.SelectWorkCancelReasonActivity

/**
 * Exits of the cancel-reason screen.
 */
class SelectWorkCancelReasonRouter(
    private val activity: SelectWorkCancelReasonActivity
) : ISelectWorkCancelReasonRouter {

    /**
     * Closes the screen, which returns to the bottom navigation it was opened from.
     */
    override fun routBackBottomNav() {
        activity.finish()
    }

    /**
     * Shows the recommended tasks as the filtered marketplace sheet over this screen.
     */
    override fun routFilteredMarketplace(
        filters: OffersFilteredFilterData,
        link: String,
        recommenderType: RecommenderType,
        activityId: Int
    ) {
        MarketplaceListFilteredFragment.newInstance(
            filters = filters,
            link = link,
            needReturnToMain = true,
            isRecommender = true,
            recommenderType = recommenderType,
            activityId = activityId,
        ).show(activity.supportFragmentManager, "MarketplaceListFilteredFragment")
    }
}
