package com.seldevex.dap.mobile.feature.mainBottomNav.profileEdit.domain.entity

/**
 * The confirmation e-mail was not sent; message is the server text.
 */
data class UserSendEmailError(val message: String) : UserSendEmailEntity()
