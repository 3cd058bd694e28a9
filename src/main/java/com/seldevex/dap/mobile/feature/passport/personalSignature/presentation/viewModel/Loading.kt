package com.seldevex.dap.mobile.feature.passport.personalSignature.presentation.viewModel

/**
 * Data is being sent; shows the loader.
 */
data object Loading : PersonalSignatureViewModelState()
