/*
 * Offer-screen repository contract that adds nothing to the offer-card repository contract.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offer

import com.seldevex.dap.mobile.feature.marketplace.offerCard.IOfferCardRepository

interface IOfferRepository : IOfferCardRepository
