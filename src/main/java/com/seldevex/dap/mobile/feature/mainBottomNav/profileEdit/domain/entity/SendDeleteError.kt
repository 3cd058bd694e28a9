package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity

/**
 * The delete request failed; message is shown to the executor.
 */
data class SendDeleteError(val message: String) : SendDeleteTaskState()
