/*
 * Catalog variant of the shared offers view model: it stores the navigation controller from
 * setupController and uses it to route back, main and favorite navigation through the interactor.
 * Back and main taps first log a marketplace-screen analytics event. setupController must run
 * before goToBack, goToBackFromOffer, goToMain or goToFavorite, since they read the lateinit
 * controller.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.viewModel

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.EventType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.stringProvider.OffersStringProvider
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.IOffersCommonInteractor
import javax.inject.Inject

class OffersCatalogViewModel @Inject constructor(
    private val interactor: IOffersCommonInteractor,
    private val analytics: IAnalyticsTrackerInteractor,
    stringProvider: OffersStringProvider,
) : OffersCommonViewModel(interactor, analytics, stringProvider) {

    /**
     * Stays unset until setupController runs, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var hostController: NavHostController

    fun setupController(hostController: NavHostController) {
        this.hostController = hostController
    }

    override fun goToBack() {
        analytics.uiEvent(
            screenType = RemoteScreenType.MARKETPLACE_SCREEN_NEW,
            eventType = EventType.Close,
            params = interactor.getRegStatusWithExecutorIdParams(),
        )
        interactor.goToBack(hostController)
    }

    /**
     * Unlike goToBack, this sends no analytics event.
     */
    override fun goToBackFromOffer() {
        interactor.goToBack(hostController)
    }

    /**
     * Logs a ToMainTap event, then navigates exactly as goToBack does.
     */
    override fun goToMain() {
        analytics.uiEvent(
            screenType = RemoteScreenType.MARKETPLACE_SCREEN_NEW,
            eventType = EventType.ToMainTap,
            params = interactor.getRegStatusWithExecutorIdParams(),
        )
        interactor.goToBack(hostController)
    }

    /**
     * The filter screen is launched through the result launcher, keyed by this view model's
     * filtersType.
     */
    override fun openFilters(
        result: ActivityResultLauncher<Intent>,
        navController: NavHostController
    ) {
        interactor.goToFilters(result, filtersType)
    }

    fun goToFavorite() {
        interactor.goToFavoriteCatalog(hostController)
    }
}
