package com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity

/**
 * The session can't go on; message is shown to the executor.
 */
data class ErrorState(val message: String) : SessionEntity()
