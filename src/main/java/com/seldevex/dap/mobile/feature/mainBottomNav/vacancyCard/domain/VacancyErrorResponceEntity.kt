package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.domain

/**
 * The vacancy response failed; message is the server text.
 */
data class VacancyErrorResponceEntity(val message: String) : VacancyResponceEntity()
