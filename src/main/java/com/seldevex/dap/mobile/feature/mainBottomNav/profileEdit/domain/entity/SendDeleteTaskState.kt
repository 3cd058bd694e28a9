package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity

/**
 * Sealed root for deletion-send states; SendDeleteSuccess and SendDeleteSuccessDelay extend it.
 */
sealed class SendDeleteTaskState
