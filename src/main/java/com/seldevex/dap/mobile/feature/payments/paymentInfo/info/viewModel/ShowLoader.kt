/*
 * Single loader state, set before the card request starts.
 */
package com.seldevex.dap.mobile.feature.payments.paymentInfo.info.viewModel

data object ShowLoader : PaymentInfoViewModelState()
