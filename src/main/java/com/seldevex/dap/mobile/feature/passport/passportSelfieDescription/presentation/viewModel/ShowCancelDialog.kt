/*
 * State telling the view to show a cancel dialog with these texts.
 */
package com.seldevex.dap.mobile.feature.passport.passportSelfieDescription.presentation.viewModel

data class ShowCancelDialog(
    val title: String,
    val subtitle: String
) : PassportSelfieDescriptionViewModelState()
