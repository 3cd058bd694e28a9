package com.seldevex.dap.mobile.feature.profile.documents.passportData.viewModel

/**
 * Hides the loading indicator.
 */
data object HideLoader : PassportDataViewModelState()
