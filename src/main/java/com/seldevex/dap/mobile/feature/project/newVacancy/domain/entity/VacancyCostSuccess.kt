/*
 * Marks a successful vacancy cost result carrying the loaded CostData.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.CostData

data class VacancyCostSuccess(val item: CostData) : VacancyCostEntity()
