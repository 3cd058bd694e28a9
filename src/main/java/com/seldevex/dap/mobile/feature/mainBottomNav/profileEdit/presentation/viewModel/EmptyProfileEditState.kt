/*
 * A payload-free state that the profile-edit view model can emit, a single shared instance.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel

data object EmptyProfileEditState : ProfileEditViewModelState()
