/*
 * Sealed root for add-avatar results; UserAddAvatarSuccess is one subtype.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity

sealed class UserAddAvatarEntity {
}
