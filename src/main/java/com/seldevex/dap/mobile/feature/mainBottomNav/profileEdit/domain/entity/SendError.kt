package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity

/**
 * The delete request was not sent; message describes the failure.
 */
data class SendError(val message: String) : SendDeleteTaskEntity()
