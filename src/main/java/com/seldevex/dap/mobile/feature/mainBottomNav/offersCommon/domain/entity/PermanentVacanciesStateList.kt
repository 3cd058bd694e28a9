/*
 * PermanentVacancyState case holding a vacancy item list, shaped like the Complete case.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.domain.entity

import com.seldevex.dap.mobile.uikit.block.data.VacancyListItems

data class PermanentVacanciesStateList(val item: List<VacancyListItems>) : PermanentVacancyState()
