/*
 * Profile state carrying a support message count as an Int; no range is enforced on it here.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel

data class ProfileShowSupportMessagesInfo(
    val count: Int
): ProfileViewModelState()
