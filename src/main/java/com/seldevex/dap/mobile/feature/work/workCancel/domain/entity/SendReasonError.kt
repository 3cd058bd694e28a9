/*
 * Failure outcome of sending a reason, carrying the HTTP error kind and its message.
 */
package com.seldevex.dap.mobile.feature.work.workCancel.domain.entity

import com.seldevex.dap.mobile.network.entity.enums.HttpError

data class SendReasonError(
    val type: HttpError,
    val message: String,
) : SendReasonState()
