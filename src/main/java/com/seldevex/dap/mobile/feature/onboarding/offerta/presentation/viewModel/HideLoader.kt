/*
 * Payload-free Offerta state; as a data object it is one instance that prints as HideLoader.
 */
package com.seldevex.dap.mobile.feature.onboarding.offerta.presentation.viewModel

internal data object HideLoader : OffertaViewModelState()
