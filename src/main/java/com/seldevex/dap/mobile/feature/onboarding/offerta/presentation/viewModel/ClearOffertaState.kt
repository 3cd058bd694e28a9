/*
 * Offer view-model state with no data, one shared instance.
 */
package com.seldevex.dap.mobile.feature.onboarding.offerta.presentation.viewModel

internal data object ClearOffertaState : OffertaViewModelState()
