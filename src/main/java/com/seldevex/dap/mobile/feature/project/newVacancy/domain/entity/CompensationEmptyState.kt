/*
 * Singleton compensation state that carries no amount, unlike CompensationNeedState.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity

data object CompensationEmptyState : CompensationState()
