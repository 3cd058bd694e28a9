/*
 * Singleton failure case of VacancyEntity; it carries no details about the error.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.domain.entity

data object VacancyErrorLoad : VacancyEntity()
