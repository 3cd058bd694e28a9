/*
 * Profile state carrying a message count as an Int; no range is enforced on it here.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel

data class ProfileShowMessagesInfo(
    val count: Int
): ProfileViewModelState()
