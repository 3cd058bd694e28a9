package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity

/**
 * The profile was not saved; message is the server text.
 */
data class ProfileUpdateError(val message: String) : ProfileUpdateState()
