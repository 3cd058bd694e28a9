/*
 * Profile state with one Boolean show flag; two instances are equal only when their flags match.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel

data class ProfileShowBadge(
    val show: Boolean
): ProfileViewModelState()
