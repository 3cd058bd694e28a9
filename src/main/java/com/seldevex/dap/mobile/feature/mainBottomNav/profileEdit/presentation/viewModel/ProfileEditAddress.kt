package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.presentation.viewModel

/**
 * Not a data class, so two instances are equal only when they are the same object.
 */
class ProfileEditAddress protected constructor() : ProfileEditViewModelState() {
    val address: String
        get() = throw NullPointerException()
}
