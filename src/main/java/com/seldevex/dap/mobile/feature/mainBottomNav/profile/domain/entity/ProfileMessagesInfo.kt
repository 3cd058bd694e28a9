/*
 * Messages load result with one Int count that is not range-checked here.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.profile.domain.entity

data class ProfileMessagesInfo(
    val count: Int
) : ProfileMessagesLoadState()
