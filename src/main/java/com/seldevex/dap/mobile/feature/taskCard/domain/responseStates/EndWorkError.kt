/*
 * End-work failure holding an HttpError type and a message; equality compares both fields.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.responseStates

import com.seldevex.dap.mobile.network.entity.enums.HttpError

data class EndWorkError(
    val type: HttpError,
    val message: String
)  : EndWorkEntity()
