/*
 * Accept-task data failure pairing the server message with its HttpError category.
 */
package com.seldevex.dap.mobile.feature.marketplace.offerCard.domain.entity

import com.seldevex.dap.mobile.network.entity.enums.HttpError

data class AcceptTaskDataError(
    val errorMessage: String,
    val type: HttpError,
) : AcceptTaskDataEntity()
