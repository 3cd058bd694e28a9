/*
 * Sealed result type that the interactor's getOffers hands back to its caller.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity

sealed class OffersState
