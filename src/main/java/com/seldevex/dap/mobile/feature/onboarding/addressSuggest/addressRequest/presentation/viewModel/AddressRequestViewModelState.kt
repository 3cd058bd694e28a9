/*
 * Lists the states the address-request view model posts, covering the loader, the permission
 * request and error messages. ShowSnackbarError carries its text, and ShowError is only
 * constructible from within its own hierarchy.
 */
package com.seldevex.dap.mobile.feature.onboarding.addressSuggest.addressRequest.presentation.viewModel

internal sealed class AddressRequestViewModelState {
    data object HideLocationAutoDetectionLoader : AddressRequestViewModelState()
    data object ShowLocationAutoDetectionLoader : AddressRequestViewModelState()
    data object RequestLocationPermission : AddressRequestViewModelState()
    data class ShowSnackbarError(val message: String) : AddressRequestViewModelState()
    class ShowError protected constructor() : AddressRequestViewModelState() {
        val message: String
            get() = throw NullPointerException()
    }
}
