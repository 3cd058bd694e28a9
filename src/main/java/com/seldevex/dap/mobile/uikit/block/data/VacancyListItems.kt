/*
 * Groups vacancies under a date label string, which may be null.
 */
package com.seldevex.dap.mobile.uikit.block.data

data class VacancyListItems(
    val date: String?,
    val items: List<VacancyItem>
)
