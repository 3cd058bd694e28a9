/*
 * Profile image load result carrying the image link as a plain String.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity

data class ProfileImageLoadInfo(
    val link: String,
) : ProfileImageLoadState()
