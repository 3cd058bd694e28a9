/*
 * Approve-vacancy failure holding an HttpError type and a message; data-class equality compares
 * both fields.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.domain.entity

import com.seldevex.dap.mobile.network.entity.enums.HttpError

data class ApproveVacancyError(val type: HttpError, val message: String): ApproveVacancyEntity()
