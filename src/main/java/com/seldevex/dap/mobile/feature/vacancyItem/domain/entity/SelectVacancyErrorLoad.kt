/*
 * Select-vacancy failure without a payload, represented by one data object.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.domain.entity

data object SelectVacancyErrorLoad: SelectVacancyEntity()
