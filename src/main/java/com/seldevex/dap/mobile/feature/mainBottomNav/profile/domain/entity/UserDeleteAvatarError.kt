package com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity

/**
 * The avatar removal failed; message is the server text.
 */
data class UserDeleteAvatarError(val message: String) : UserDeleteAvatarEntity()
