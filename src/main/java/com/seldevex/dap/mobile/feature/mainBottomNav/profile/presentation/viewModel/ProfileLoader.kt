/*
 * Profile state whose show flag is either true or false, compared by value.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel

data class ProfileLoader(
    val show: Boolean
): ProfileViewModelState()
