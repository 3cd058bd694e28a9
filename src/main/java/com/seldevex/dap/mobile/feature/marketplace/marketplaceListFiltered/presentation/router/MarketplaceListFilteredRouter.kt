/*
 * Turns the filtered marketplace screen's navigation requests into activity launches from the
 * Activity passed in. Opening an offer builds an OfferCardActivity intent tagged with the
 * MarketplaceFiltered source and sends it through the caller's result launcher, so a result can
 * come back. Sharing sends the link as plain text through a system chooser. Going to main returns
 * to MainActivity and finishes the current activity.
 */
package com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.presentation.router

import android.app.Activity
import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.seldevex.dap.mobile.analytics.domain.entity.OfferSourceType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferItemState
import com.seldevex.dap.mobile.feature.mainBottomNav.main.presentation.ui.MainActivity
import com.seldevex.dap.mobile.feature.marketplace.marketplaceListFiltered.IMarketplaceListFilteredRouter
import com.seldevex.dap.mobile.feature.marketplace.offerCard.OfferCardActivity
import com.seldevex.dap.mobile.helpers.extensions.onReturnToActivity

import timber.log.Timber

class MarketplaceListFilteredRouter(private val activity: Activity) : IMarketplaceListFilteredRouter {

    override fun routOffer(
        vacancyId: Int,
        filterId: Int,
        fromRecommender: Boolean,
        offerState: OfferItemState,
        result: ActivityResultLauncher<Intent>
    ) {
        val intent =
            OfferCardActivity.newIntent(
                activity,
                vacancyId,
                filterId,
                OfferSourceType.MarketplaceFiltered,
                fromRecommender,
                offerState
            )
        // launch throws IllegalStateException when the launcher is not registered; the fallback
        // still opens the card, but without a result callback.
        try {
            result.launch(intent)
        } catch (e: IllegalStateException) {
            Timber.e(e)
            activity.startActivity(intent)
        }
    }

    override fun routShare(link: String) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, link)
        activity.startActivity(Intent.createChooser(shareIntent, null))
    }

    override fun routToMain() {
        activity.onReturnToActivity(MainActivity::class.java)
        activity.finish()
    }
}
