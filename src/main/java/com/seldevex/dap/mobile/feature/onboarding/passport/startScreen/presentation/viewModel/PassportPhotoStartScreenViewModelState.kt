/*
 * Sealed base for the start screen's states, including the abort dialog state.
 */
package com.seldevex.dap.mobile.feature.onboarding.passport.startScreen.presentation.viewModel

sealed class PassportPhotoStartScreenViewModelState
