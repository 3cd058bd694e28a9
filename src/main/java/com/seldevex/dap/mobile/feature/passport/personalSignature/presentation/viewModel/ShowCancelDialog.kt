/*
 * State carrying the cancel dialog's title and subtitle text.
 */
package com.seldevex.dap.mobile.feature.passport.personalSignature.presentation.viewModel

data class ShowCancelDialog(val title: String, val subtitle: String) : PersonalSignatureViewModelState()
