/*
 * Offer view-model state carrying one toggle's selected flag.
 */
package com.seldevex.dap.mobile.feature.onboarding.offerta.presentation.viewModel

internal data class SetupToggleSelected(
    val selected: Boolean,
) : OffertaViewModelState()
