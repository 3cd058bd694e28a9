package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.domain

/**
 * The vacancy request failed; message is the server text.
 */
data class VacancyErrorEntity(val message: String) : VacancyEntity()
