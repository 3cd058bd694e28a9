package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel

/**
 * Not a data class, so two instances are equal only when they are the same object.
 */
class ProfileEditEmail protected constructor() : ProfileEditViewModelState() {
    val email: String
        get() = throw NullPointerException()
}
