/*
 * Success case of GetUserLocationsEntity carrying the user locations, possibly none.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.user.UserLocationData

data class GetUserLocationsSuccess(val items: List<UserLocationData>) : GetUserLocationsEntity()
