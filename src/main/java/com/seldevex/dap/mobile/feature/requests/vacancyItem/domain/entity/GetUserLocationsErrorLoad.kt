/*
 * Failure outcome of GetUserLocationsEntity that carries no data and is one shared object
 * instance.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity

data object GetUserLocationsErrorLoad : GetUserLocationsEntity()
