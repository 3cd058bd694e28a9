/*
 * Profile state carrying a single link string, which the data class compares by value.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel

data class ProfileImageInfo(
    val link: String
): ProfileViewModelState()
