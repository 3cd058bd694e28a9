/*
 * Sealed result type returned by both repository offer loads, getOffers and getOffersV2.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity

sealed class OffersEntity
