/*
 * Failure outcome of GetRateEntity that carries no error detail, unlike GetRateSuccess.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity

data object GetRateErrorLoad : GetRateEntity()
