package com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.presentation.viewModel

/**
 * Written right after the dialog state, so a new observer does not get the dialog again.
 */
data object ClearState : PassportPhotoStartScreenViewModelState()
