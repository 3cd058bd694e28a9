/*
 * Singleton AcceptVacancyState result with no fields; its toString prints just its name.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.responseStates

data object AcceptVacancySuccess: AcceptVacancyState()
