package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity

/**
 * Sealed root extended by SendSuccess, separate from the SendDeleteTaskState hierarchy.
 */
sealed class SendDeleteTaskEntity
