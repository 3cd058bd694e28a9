/*
 * Select-vacancy failure with an HttpError type and then a message; data-class equality compares
 * both.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.domain.entity

import com.seldevex.dap.mobile.network.entity.enums.HttpError

data class SelectVacancyError(val type: HttpError, val message: String): SelectVacancyEntity()
