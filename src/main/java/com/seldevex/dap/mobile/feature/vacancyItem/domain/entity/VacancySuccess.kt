/*
 * Success case of VacancyEntity, wrapping the loaded DetailedVacancyItem for the screen to show.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.DetailedVacancyItem

data class VacancySuccess(
    val vacancy: DetailedVacancyItem
): VacancyEntity()
