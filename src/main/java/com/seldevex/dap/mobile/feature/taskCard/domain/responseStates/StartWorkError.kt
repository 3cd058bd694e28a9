/*
 * Failed start-work outcome, carrying an HttpError kind and a message.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.responseStates

import com.seldevex.dap.mobile.network.entity.enums.HttpError

data class StartWorkError(val type: HttpError, val message: String) : StartWorkEntity()
