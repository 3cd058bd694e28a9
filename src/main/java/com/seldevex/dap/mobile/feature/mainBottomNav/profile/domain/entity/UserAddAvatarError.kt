package com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity

/**
 * The avatar upload failed; message is the server text.
 */
data class UserAddAvatarError(val message: String) : UserAddAvatarEntity()
