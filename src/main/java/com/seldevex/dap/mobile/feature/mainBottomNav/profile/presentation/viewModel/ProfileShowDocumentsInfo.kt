/*
 * Profile state with one Boolean isAttention flag, compared by value like the other data classes.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.presentation.viewModel

data class ProfileShowDocumentsInfo(
    val isAttention: Boolean
): ProfileViewModelState()
