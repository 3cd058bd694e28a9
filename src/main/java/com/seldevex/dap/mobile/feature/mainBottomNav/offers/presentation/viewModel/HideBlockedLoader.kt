/*
 * Field-free singleton state, so a `when` over the sealed type can match it without `is`.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.presentation.viewModel

data object HideBlockedLoader : OffersViewModelState()
