/*
 * Reject-vacancy success as a singleton that holds no fields and equals only itself.
 */
package com.seldevex.dap.mobile.feature.vacancyItem.domain.entity

data object RejectVacancySuccess: RejectVacancyEntity()
