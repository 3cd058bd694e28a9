/*
 * Lists the outputs the confirmation screen observes: an address with its screen item, a snackbar
 * error message, and showing or hiding the loader. The view model publishes them one at a time
 * through LiveData.
 */
package com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressConfirm.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.feature.onboarding.address.presentation.ui.data.OnboardingAddressScreenViewModelItem

sealed class AddressConfirmViewModelState {
    data class ShowAddress(
        val address: Address,
        val screenItem: OnboardingAddressScreenViewModelItem,
    ): AddressConfirmViewModelState()

    data class ShowAddressSnackbarError(
        val message: String,
    ): AddressConfirmViewModelState()

    data object ShowAddressAutoDetectLoader: AddressConfirmViewModelState()
    data object HideAddressAutoDetectLoader: AddressConfirmViewModelState()
}
