/*
 * Failure case of GetRateEntity, holding the error message text.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity

data class GetRateError(val message: String) : GetRateEntity()
