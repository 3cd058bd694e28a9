/*
 * Profile state holding two texts, actionText and cancelText; equality compares both strings.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel

data class ProfileCallCenterDialog(
    val actionText: String,
    val cancelText: String
): ProfileViewModelState()
