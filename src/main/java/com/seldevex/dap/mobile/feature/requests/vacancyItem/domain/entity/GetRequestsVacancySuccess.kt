/*
 * Successful GetRequestsVacancyEntity outcome that wraps the loaded VacancyRequestItem in item,
 * and data class equality compares that item.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.requests.VacancyRequestItem

data class GetRequestsVacancySuccess(val item: VacancyRequestItem) : GetRequestsVacancyEntity()
