/*
 * Data-free singleton OffersState case, which the interactor's getOffers can return.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity

data object OffersErrorLoadState : OffersState()
