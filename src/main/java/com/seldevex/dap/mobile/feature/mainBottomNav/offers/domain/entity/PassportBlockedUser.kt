/*
 * PassportState case that carries a temporary-block flag and the block details, and is compared by
 * value.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.user.BlockUserData

data class PassportBlockedUser(
    val isTemporary: Boolean,
    val blockUserData: BlockUserData,
) : PassportState()
