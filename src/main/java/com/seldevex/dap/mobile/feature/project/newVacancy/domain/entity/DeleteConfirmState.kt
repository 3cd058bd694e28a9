/*
 * Singleton delete state with no data, distinct from the compensation-bearing case.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity

data object DeleteConfirmState : DeleteState()
