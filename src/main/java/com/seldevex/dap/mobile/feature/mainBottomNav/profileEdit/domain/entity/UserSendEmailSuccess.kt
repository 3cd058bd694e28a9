package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity

/**
 * Payload-free UserSendEmailEntity value, one shared instance compared by type.
 */
data object UserSendEmailSuccess: UserSendEmailEntity()
