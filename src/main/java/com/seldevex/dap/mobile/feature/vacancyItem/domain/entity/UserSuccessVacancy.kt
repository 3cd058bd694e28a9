/*
 * Success case of UserVacancyEntity, holding the vacancy id and a nullable activityId.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.domain.entity

data class UserSuccessVacancy(
    val id: Int,
    val activityId: Int?
): UserVacancyEntity()
