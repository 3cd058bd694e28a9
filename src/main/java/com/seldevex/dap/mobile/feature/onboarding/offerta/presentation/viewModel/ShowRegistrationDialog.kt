/*
 * Offer view-model state carrying a registration item, such as the one
 * OffertaStringProvider.registrationItem builds.
 */
package com.seldevex.dap.mobile.feature.onboarding.offerta.presentation.viewModel

import com.seldevex.dap.mobile.feature.components.registration.presentation.view.data.RegistrationScreenViewModelItem

internal data class ShowRegistrationDialog(
    val item: RegistrationScreenViewModelItem,
) : OffertaViewModelState()
