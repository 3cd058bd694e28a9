package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.domain

/**
 * The vacancy could not be loaded; message is the server text.
 */
data class VacancyError(val message: String) : VacancyState()
