/*
 * PermanentVacancyState case for a failed load, with no data and one instance.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.domain.entity

data object PermanentVacanciesStateErrorLoad : PermanentVacancyState()
