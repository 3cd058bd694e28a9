/*
 * Offer-screen router contract that adds nothing to the offer-card router contract.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offer

import com.seldevex.dap.mobile.feature.marketplace.offerCard.IOfferCardRouter

interface IOfferRouter: IOfferCardRouter
