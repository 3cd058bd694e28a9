/*
 * Dialog request carrying its texts and flags, plus the action the view invokes.
 */
package com.seldevex.dap.mobile.feature.passport.passportFace.presentation.viewModel

data class ShowCancelDialog(
    val message: String,
    val cancelable: Boolean,
    val hasNegative: Boolean,
    val negativeText: String,
    val positiveText: String,
    val action: () -> Unit
) : PassportFaceViewModelState()
