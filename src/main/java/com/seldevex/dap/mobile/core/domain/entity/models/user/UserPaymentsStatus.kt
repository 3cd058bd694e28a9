package com.seldevex.dap.mobile.core.domain.entity.models.user

/** Whether the user has ever been paid successfully. */
data class UserPaymentsStatus(
    val hasSuccessfulPayment: Boolean = false
) : BlockUserData()
