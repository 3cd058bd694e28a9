/*
 * Offerta state carrying one message string, internal to this module.
 */
package com.seldevex.dap.mobile.feature.onboarding.offerta.presentation.viewModel

internal data class ShowError(val message: String) : OffertaViewModelState()
