/*
 * Reject-vacancy failure whose constructor takes the type before the message, the reverse of
 * AcceptVacancyError.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.domain.entity

import com.seldevex.dap.mobile.network.entity.enums.HttpError

data class RejectVacancyError(val type: HttpError, val message: String): RejectVacancyEntity()
