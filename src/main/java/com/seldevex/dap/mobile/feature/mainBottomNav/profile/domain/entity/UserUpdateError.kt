package com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity

/**
 * The profile update failed; message is the server text.
 */
data class UserUpdateError(val message: String) : UserUpdateEntity()
