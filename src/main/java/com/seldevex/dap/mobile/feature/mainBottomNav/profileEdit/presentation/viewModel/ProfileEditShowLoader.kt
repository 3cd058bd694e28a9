package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel

/**
 * The counterpart of ProfileEditHideLoader; it holds no data and is one shared instance.
 */
data object ProfileEditShowLoader : ProfileEditViewModelState()
