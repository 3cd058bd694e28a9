/*
 * Outcome of a city lookup when no location was available.
 */
package com.seldevex.dap.mobile.feature.onboarding.location.domain.entity

data object GetCityNoLocationError: GetCityEntity()
