package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.domain.entity

/**
 * The permanent vacancies could not be loaded; message is the server text.
 */
data class PermanentVacanciesError(val message: String) : PermanentVacancyEntity()
