/*
 * Sheet-style activity that hosts the offer card screen. Callers build an Intent with one of three
 * newIntent factories; onCreate then sets the layout, applies edge handling and, on first
 * creation, passes the unpacked extras into FragmentOfferCard. The factories write different
 * subsets of the same keys while setupFragment reads all five, so absent extras fall back to the
 * read helpers' defaults, and an absent source type becomes MarketplaceFiltered.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.analytics.domain.entity.OfferSourceType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferItemState
import com.seldevex.dap.mobile.feature.components.base.BaseSheetActivity
import com.seldevex.dap.mobile.feature.marketplace.offerCard.ui.FragmentOfferCard
import com.seldevex.dap.mobile.uikit.utils.getExtraBoolean
import com.seldevex.dap.mobile.uikit.utils.getExtraInt
import com.seldevex.dap.mobile.uikit.utils.getExtraString
import com.seldevex.dap.mobile.uikit.utils.getNullableExtra

class OfferCardActivity : BaseSheetActivity() {

    companion object {

        /**
         * These keys are shared by the factories and setupFragment; renaming one on only one side
         * leaves that extra unread.
         */
        private const val VACANCY_ID = "vacancyId"
        private const val FILTER_ID = "filterId"
        private const val OFFER_SOURCE = "offerSource"
        private const val FROM_RECOMMENDER = "from_recommender"
        private const val OFFER_STATE = "offerState"

        fun newIntent(context: Context, vacancyId: Int, filterId: Int, sourceType: OfferSourceType, fromRecommender: Boolean, offerState: OfferItemState): Intent {
            return Intent(context, OfferCardActivity::class.java).apply {
                putExtra(VACANCY_ID, vacancyId)
                putExtra(FILTER_ID, filterId)
                putExtra(OFFER_SOURCE, sourceType)
                putExtra(FROM_RECOMMENDER, fromRecommender)
                // The state is stored as its name string, and FragmentOfferCard receives that
                // string rather than an OfferItemState.
                putExtra(OFFER_STATE, offerState.name)
            }
        }

        /**
         * Omits filterId, fromRecommender and offerState.
         */
        fun newIntent(context: Context, vacancyId: Int, sourceType: OfferSourceType): Intent {
            return Intent(context, OfferCardActivity::class.java).apply {
                putExtra(VACANCY_ID, vacancyId)
                putExtra(OFFER_SOURCE, sourceType)
            }
        }

        /**
         * Sets only vacancyId, so the source type falls back to MarketplaceFiltered when the
         * fragment is built.
         */
        fun newIntent(context: Context, vacancyId: Int): Intent {
            return Intent(context, OfferCardActivity::class.java).apply {
                putExtra(VACANCY_ID, vacancyId)
            }
        }
    }

    /**
     * The root view is looked up only after setContentView, because findViewById can find it only
     * once the layout is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_offer_card)
        val root = findViewById<View>(R.id.offerCardActivity)
        setupEdge(root)
        if (savedInstanceState == null) setupFragment()
    }

    private fun setupFragment() {
        val vacancyId = intent.getExtraInt(VACANCY_ID)
        val offerState = intent.getExtraString(OFFER_STATE)
        val filterId = intent.getExtraInt(FILTER_ID)
        // A null result here is replaced with MarketplaceFiltered in the newInstance call below.
        val sourceType = intent.getNullableExtra(OFFER_SOURCE, OfferSourceType::class.java)
        val fromRecommender = intent.getExtraBoolean(FROM_RECOMMENDER)

        val fragment: Fragment = FragmentOfferCard.newInstance(
            vacancyId,
            filterId,
            sourceType ?: OfferSourceType.MarketplaceFiltered,
            fromRecommender,
            offerState
        )
        // Runs on first creation only; after recreation the restored fragment stays.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.offer_card_fragment_container,
                fragment
            ).commit()
    }
}
