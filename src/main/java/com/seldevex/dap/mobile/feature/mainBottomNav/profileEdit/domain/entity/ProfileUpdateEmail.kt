package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity

/**
 * Payload-free ProfileUpdateState value, distinct from ProfileUpdateAddress by type alone.
 */
data object ProfileUpdateEmail: ProfileUpdateState()
