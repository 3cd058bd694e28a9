/*
 * Failed work region lookup, carrying no detail about the cause.
 */
package com.seldevex.dap.mobile.feature.onboarding.location.domain.entity

data object GetWorkRegionError: GetWorkRegionEntity()
