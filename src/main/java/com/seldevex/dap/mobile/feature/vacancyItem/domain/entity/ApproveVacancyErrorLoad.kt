/*
 * Approve-vacancy failure with no payload, unlike the type and message carried by
 * ApproveVacancyError.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.domain.entity

data object ApproveVacancyErrorLoad: ApproveVacancyEntity()
