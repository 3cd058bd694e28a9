package com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity

/**
 * Nothing pending for the session: no push, link or lead to handle.
 */
data object EmptyState : SessionEntity()
