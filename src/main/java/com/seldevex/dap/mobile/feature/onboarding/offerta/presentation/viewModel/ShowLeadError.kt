/*
 * Second Offerta error state with a message, told apart from ShowError by type.
 */
package com.seldevex.dap.mobile.feature.onboarding.offerta.presentation.viewModel

internal data class ShowLeadError(val message: String) : OffertaViewModelState()
