package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity

/**
 * Payload-free ProfileUpdateState value; a data object, so one shared instance.
 */
data object ProfileUpdateAddress: ProfileUpdateState()
