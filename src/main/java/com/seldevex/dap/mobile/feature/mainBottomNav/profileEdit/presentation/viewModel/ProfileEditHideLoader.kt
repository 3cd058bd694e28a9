package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel

/**
 * The counterpart of ProfileEditShowLoader; it holds no data and is one shared instance.
 */
data object ProfileEditHideLoader : ProfileEditViewModelState()
