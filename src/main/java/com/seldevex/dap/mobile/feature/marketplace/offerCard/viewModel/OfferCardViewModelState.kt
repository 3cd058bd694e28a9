/*
 * Sealed base type, so a when over its subclasses can be exhaustive.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel

sealed class OfferCardViewModelState
