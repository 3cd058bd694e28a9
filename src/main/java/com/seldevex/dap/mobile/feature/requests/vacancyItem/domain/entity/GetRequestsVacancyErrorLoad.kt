/*
 * Failure outcome of GetRequestsVacancyEntity without detail, unlike GetRequestsVacancyError,
 * which carries a message.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity

data object GetRequestsVacancyErrorLoad : GetRequestsVacancyEntity()
