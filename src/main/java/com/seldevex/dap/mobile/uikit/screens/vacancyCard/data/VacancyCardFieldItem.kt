/*
 * A title and description pair, both defaulting to empty strings.
 */
package com.seldevex.dap.mobile.uikit.screens.vacancyCard.data

data class VacancyCardFieldItem(
    val title: String = "",
    val description: String = ""
)
