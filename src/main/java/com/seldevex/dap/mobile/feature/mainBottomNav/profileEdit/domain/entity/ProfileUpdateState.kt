package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity

/**
 * Sealed root that lets a when over update outcomes be exhaustive.
 */
sealed class ProfileUpdateState
