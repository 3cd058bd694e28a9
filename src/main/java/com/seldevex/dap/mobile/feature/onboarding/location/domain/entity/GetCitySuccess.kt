/*
 * Successful city lookup, holding the city name with its latitude and longitude.
 */
package com.seldevex.dap.mobile.feature.onboarding.location.domain.entity

data class GetCitySuccess(val city: String, val latitude: Double, val longitude: Double): GetCityEntity()
