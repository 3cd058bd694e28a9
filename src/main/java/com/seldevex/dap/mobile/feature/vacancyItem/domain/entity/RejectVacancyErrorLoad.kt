/*
 * Reject-vacancy failure with no payload, held in a single data object.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.domain.entity

data object RejectVacancyErrorLoad: RejectVacancyEntity()
