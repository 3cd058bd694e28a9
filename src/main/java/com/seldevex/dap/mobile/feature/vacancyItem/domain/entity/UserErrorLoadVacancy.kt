/*
 * User-vacancy load failure with no payload, held in one data object that extends
 * UserVacancyEntity.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.domain.entity

data object UserErrorLoadVacancy: UserVacancyEntity()
