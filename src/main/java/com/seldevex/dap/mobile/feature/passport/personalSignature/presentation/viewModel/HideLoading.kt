/*
 * Loading-finished state the personal signature screen emits after a successful send.
 */
package com.seldevex.dap.mobile.feature.passport.personalSignature.presentation.viewModel

data object HideLoading : PersonalSignatureViewModelState()
