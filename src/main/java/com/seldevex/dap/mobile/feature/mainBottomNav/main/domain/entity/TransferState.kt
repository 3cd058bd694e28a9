package com.seldevex.dap.mobile.feature.mainBottomNav.main.domain.entity

/**
 * A money transfer push opened the app; only the wallet tab is selected.
 */
data object TransferState : SessionEntity()
