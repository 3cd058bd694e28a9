/*
 * User-vacancy failure that extends UserVacancyEntity and holds an HttpError type and a message.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.domain.entity

import com.seldevex.dap.mobile.network.entity.enums.HttpError

data class UserErrorVacancy(val type: HttpError, val message: String): UserVacancyEntity()
