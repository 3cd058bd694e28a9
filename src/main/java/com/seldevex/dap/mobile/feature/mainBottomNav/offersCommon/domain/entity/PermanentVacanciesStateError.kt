package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.domain.entity

/**
 * The permanent vacancies could not be loaded; message is shown to the executor.
 */
data class PermanentVacanciesStateError(val message: String) : PermanentVacancyState()
