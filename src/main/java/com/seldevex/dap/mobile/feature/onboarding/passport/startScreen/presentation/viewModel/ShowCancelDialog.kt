/*
 * State that carries the abort dialog's title and subtitle, filled from the string provider.
 */
package com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.presentation.viewModel

data class ShowCancelDialog(
    val title: String,
    val subtitle: String,
) : PassportPhotoStartScreenViewModelState()
