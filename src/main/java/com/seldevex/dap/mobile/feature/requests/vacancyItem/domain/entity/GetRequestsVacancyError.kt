/*
 * Failure outcome for loading a vacancy request that carries a message text and its HttpError
 * type, so callers can branch on the type.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity

import com.seldevex.dap.mobile.network.entity.enums.HttpError

data class GetRequestsVacancyError(
    val message: String,
    val type: HttpError
) : GetRequestsVacancyEntity()
