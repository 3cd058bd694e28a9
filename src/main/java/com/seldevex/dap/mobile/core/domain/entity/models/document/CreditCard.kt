package com.seldevex.dap.mobile.core.domain.entity.models.document

import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData

/** A bank card as the payments service lists it. */
data class CreditCard(
    val id: Int = 0,
    val token: String? = null,
    val number: String? = null,
    val type: String? = null,
    val user: UserData? = null
)
