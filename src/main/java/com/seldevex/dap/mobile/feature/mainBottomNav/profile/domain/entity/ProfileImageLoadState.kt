/*
 * Sealed root for profile image results; ProfileImageLoadInfo extends it.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity

sealed class ProfileImageLoadState {
}
