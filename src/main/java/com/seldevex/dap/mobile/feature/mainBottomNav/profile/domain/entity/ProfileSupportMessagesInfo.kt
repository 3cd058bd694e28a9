/*
 * Support messages load result that holds a single Int count.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity

data class ProfileSupportMessagesInfo(
    val count: Int
) : ProfileSupportMessagesLoadState()
