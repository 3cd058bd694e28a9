package com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity

/**
 * Payload-free singleton session state, distinct from FiscalState, which carries a sheet.
 */
data object FiscalSelfState : SessionEntity()
