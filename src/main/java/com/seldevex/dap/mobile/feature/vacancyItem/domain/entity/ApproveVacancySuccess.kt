/*
 * A single shared approve-vacancy success value with no fields, matched by identity or equality.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.domain.entity

data object ApproveVacancySuccess: ApproveVacancyEntity()
