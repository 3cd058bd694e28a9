package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel

/**
 * Sealed, so subclasses must stay in this package and module, and a when over them can be
 * exhaustive.
 */
sealed class ProfileEditViewModelState
