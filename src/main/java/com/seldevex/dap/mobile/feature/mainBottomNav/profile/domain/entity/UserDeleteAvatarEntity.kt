/*
 * Sealed result type for avatar deletion, extended by UserDeleteAvatarSuccess.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity

sealed class UserDeleteAvatarEntity
