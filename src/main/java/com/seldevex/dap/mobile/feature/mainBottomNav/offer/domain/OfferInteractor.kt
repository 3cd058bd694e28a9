/*
 * Builds the offer screen's business logic on top of OfferCardInteractor, passing every dependency
 * straight to that parent, which does the real work. Only card building changes: both the default
 * path and the unauthenticated path end in the parent's card for the Start state. A small helper
 * builds the parameter map that the offer interface requires.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offer.domain

import com.seldevex.dap.mobile.analytics.domain.entity.ParameterType
import com.seldevex.dap.mobile.config.analytics.IAnalyticsTrackerInteractor
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferItem
import com.seldevex.dap.mobile.core.domain.entity.models.offers.OfferItemState
import com.seldevex.dap.mobile.core.location.ILocationRepository
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.deeplink.domain.IDeeplinkInteractor
import com.seldevex.dap.mobile.feature.components.deeplink.ILinkInteractor
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.feature.components.story.IStoriesInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.offer.IOfferInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.offer.IOfferRepository
import com.seldevex.dap.mobile.feature.mainBottomNav.offer.IOfferRouter
import com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.OfferCardInteractor
import com.seldevex.dap.mobile.feature.marketplace.offerCard.provider.OfferCardStringProvider
import com.seldevex.dap.mobile.featureToggle.IFeatureToggleInteractor
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.screens.offerCard.data.OfferCardItem
import javax.inject.Inject

internal class OfferInteractor @Inject constructor(
    private val mapToView: MapToView,
    repository: IOfferRepository,
    router: IOfferRouter,
    storageManager: StorageManager,
    deeplinkInteractor: IDeeplinkInteractor,
    locationRepository: ILocationRepository,
    featureToggleInteractor: IFeatureToggleInteractor,
    analytics: IAnalyticsTrackerInteractor,
    userSessionInteractor: IUserSessionInteractor,
    stringProvider: OfferCardStringProvider,
    storiesInteractor: IStoriesInteractor,
    linkInteractor: ILinkInteractor,
) : OfferCardInteractor(
    repository, router, storageManager, deeplinkInteractor,
    locationRepository, featureToggleInteractor, analytics, mapToView, userSessionInteractor, stringProvider, storiesInteractor, linkInteractor
), IOfferInteractor {

    /**
     * The state argument is ignored: every offer gets the card of the Start state, built with the
     * current coordinates and location setting and no selected shifts.
     */
    override suspend fun getDefaultOffer(offer: OfferItem, state: OfferItemState): OfferCardItem =
        super.getDefaultOffer(offer, OfferItemState.Start)

    /**
     * Delegates to this class's getDefaultOffer, so an unauthenticated user sees the same
     * Start-state card as any other user, and the passed state is dropped there too.
     */
    override suspend fun getUnauthOffer(offer: OfferItem, state: OfferItemState): OfferCardItem =
        getDefaultOffer(offer, state)

    /**
     * Returns a new mutable map with one entry. For vacancyId 42 it maps the VacancyId tag to
     * "42", and repeated calls never share a map.
     */
    override fun getParams(vacancyId: Int) =
        mutableMapOf<String, String>().also {
            it[ParameterType.VacancyId.tag] = vacancyId.toString()
        }
}
