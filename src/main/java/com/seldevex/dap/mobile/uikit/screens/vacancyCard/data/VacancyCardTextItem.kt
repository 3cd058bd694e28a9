/*
 * Text labels for the vacancy card, each defaulting to empty. VacancyShare uses vacancyShare as
 * its button label.
 */
package com.seldevex.dap.mobile.uikit.screens.vacancyCard.data

data class VacancyCardTextItem(
    val title: String = "",
    val vacancyPublicationDate: String = "",
    val description: String = "",
    val vacancyNumber: String = "",
    val vacancyShare: String = "",
    val keySkills: String = "",
    val noCostPresented: String = ""
)
