/*
 * Login failure text from the server, or the default SMS error.
 */
package com.seldevex.dap.mobile.feature.deeplinkOnboarding.phoneInput.presentation.viewModel

data class ShowPhoneErrorMessage(
    val phone: String,
    val message: String
) : DeeplinkPhoneInputViewModelState()
