/*
 * Data-free singleton outcome of the AcceptVacancyState hierarchy, with one shared instance.
 */
package com.seldevex.dap.mobile.feature.taskCard.domain.responseStates

data object AcceptVacancyErrorRecommender: AcceptVacancyState()
