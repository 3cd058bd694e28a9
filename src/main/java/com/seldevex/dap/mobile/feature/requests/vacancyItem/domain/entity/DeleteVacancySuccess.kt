/*
 * Success outcome of DeleteVacancyEntity that carries no data and is a single object instance.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity

data object DeleteVacancySuccess : DeleteVacancyEntity()
