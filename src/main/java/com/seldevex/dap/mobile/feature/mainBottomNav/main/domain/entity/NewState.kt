package com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity

/**
 * The executor is a new user.
 */
data object NewState : SessionEntity()
