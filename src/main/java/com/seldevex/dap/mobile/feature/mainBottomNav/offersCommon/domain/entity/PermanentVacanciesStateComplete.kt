/*
 * PermanentVacancyState case named Complete, holding a list of vacancy items.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.domain.entity

import com.seldevex.dap.mobile.uikit.block.data.VacancyListItems

data class PermanentVacanciesStateComplete(val item: List<VacancyListItems>) : PermanentVacancyState()
