package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity

/**
 * Second payload-free SendDeleteTaskState case, told apart from SendDeleteSuccess by type.
 */
data object SendDeleteSuccessDelay: SendDeleteTaskState()
