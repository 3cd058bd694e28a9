/*
 * Sealed root, so a when over accept-vacancy results can be exhaustive.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.responseStates

sealed class AcceptVacancyState
