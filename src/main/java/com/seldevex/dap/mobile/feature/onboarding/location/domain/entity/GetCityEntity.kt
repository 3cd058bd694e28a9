/*
 * Sealed result type of a city lookup, so callers match every outcome.
 */
package com.seldevex.dap.mobile.feature.onboarding.location.domain.entity

sealed class GetCityEntity
