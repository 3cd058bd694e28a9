/*
 * Failure outcome of DeleteVacancyEntity that carries no detail and is one shared object instance.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity

data object DeleteVacancyErrorLoad : DeleteVacancyEntity()
