/*
 * Pairs a message with a callback, and equals compares the lambda by reference.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.viewModel

data class ShowInfoDialog(
    val message: String,
    val action: () -> Unit,
) : OfferCardViewModelState()
