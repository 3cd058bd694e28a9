/*
 * Failure case of GetUserLocationsEntity, holding the error message text.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity

data class GetUserLocationsError(val message: String) : GetUserLocationsEntity()
