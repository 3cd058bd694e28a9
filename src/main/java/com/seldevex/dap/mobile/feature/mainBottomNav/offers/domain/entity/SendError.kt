package com.seldevex.dap.mobile.feature.mainBottomNav.offers.domain.entity

/**
 * The content ticket was not created; message describes the failure.
 */
data class SendError(val message: String) : SendContentTaskEntity()
