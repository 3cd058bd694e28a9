/*
 * Navigation for the filtered offer list: share a link, go to the main screen, or open an offer
 * with a result launcher.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferItemState

interface IMarketplaceListFilteredRouter {
    fun routShare(link: String)
    fun routToMain()
    fun routOffer(vacancyId: Int, filterId: Int, fromRecommender: Boolean, offerState: OfferItemState, result: ActivityResultLauncher<Intent>)
}
