package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity

/**
 * Sealed root for email-sending results, extended by UserSendEmailSuccess.
 */
sealed class UserSendEmailEntity
