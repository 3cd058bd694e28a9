/*
 * Payload-free data object in the sealed set of offers states.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel

data object ShowCalendarHelpDialog: OffersViewModelState()
