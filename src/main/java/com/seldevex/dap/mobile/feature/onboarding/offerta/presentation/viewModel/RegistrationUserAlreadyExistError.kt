/*
 * Offer view-model state with no data, a single shared instance.
 */
package com.seldevex.dap.mobile.feature.onboarding.offerta.presentation.viewModel

internal data object RegistrationUserAlreadyExistError : OffertaViewModelState()
