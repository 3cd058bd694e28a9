/*
 * Profile state with one Boolean show flag; it is a separate type from ProfileLoader even though
 * both have the same shape.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel

data class ProfileTopLoader(
    val show: Boolean
): ProfileViewModelState()
