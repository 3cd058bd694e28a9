package com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.enums.ScreenState

/**
 * Whether the profile tab is shown to a signed-in executor or to a guest.
 */
data class ProfileState(val state: ScreenState) : ProfileViewModelState()
