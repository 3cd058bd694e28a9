/*
 * A singleton with no data, marking successful avatar deletion within UserDeleteAvatarEntity.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity

data object UserDeleteAvatarSuccess: UserDeleteAvatarEntity()
