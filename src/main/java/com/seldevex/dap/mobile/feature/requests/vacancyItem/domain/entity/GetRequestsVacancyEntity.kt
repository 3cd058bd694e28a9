/*
 * Sealed root for the outcomes of loading a vacancy request, extended by its error and success
 * variants.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity

sealed class GetRequestsVacancyEntity
