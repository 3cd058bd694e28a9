/*
 * Sealed root for profile loads, extended by ProfileLoadInfo and ProfileCardLoadInfo.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity

sealed class ProfileLoadState {
}
