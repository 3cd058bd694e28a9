/*
 * Wraps a loaded ProfileEditItem as a ProfileEditLoadState subtype.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity

import com.seldevex.dap.mobile.uikit.screens.profileEdit.data.ProfileEditItem

data class ProfileEditLoadInfo(
    val profile: ProfileEditItem,
): ProfileEditLoadState()
