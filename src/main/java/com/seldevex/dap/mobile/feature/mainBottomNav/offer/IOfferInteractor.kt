/*
 * Declares the offer-screen interactor contract: the offer-card contract plus a vacancy parameter
 * map.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offer

import com.seldevex.dap.mobile.feature.marketplace.offerCard.IOfferCardInteractor

interface IOfferInteractor: IOfferCardInteractor {
    fun getParams(vacancyId: Int): Map<String, String>
}
