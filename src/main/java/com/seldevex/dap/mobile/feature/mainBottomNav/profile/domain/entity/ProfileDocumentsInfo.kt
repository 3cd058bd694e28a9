/*
 * Documents load result that holds one flag, isAttention, for the profile.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity

data class ProfileDocumentsInfo(
    val isAttention: Boolean,
) : ProfileDocumentsLoadState()
