/*
 * Holds one vacancy's display data, with a default for every field, so an empty card item can be
 * built before real data arrives.
 */
package com.seldevex.dap.mobile.uikit.screens.vacancyCard.data

data class VacancyCardItem(
    val id: Long = 0,
    val brandName: String = "",
    val categoryName: String = "",
    val address: String = "",
    val cost: Double = 0.0,
    val costString: String = "",
    val date: String = "",
    val fields: List<VacancyCardFieldItem> = ArrayList(),
    val descriptionFields: List<VacancyCardFieldItem> = ArrayList(),
    val descriptionString: String = "",
    val latitude: Double = 0.0,
    val longitude: Double = 0.0,
    val isResponded: Boolean = false,
    val distance: String = "",
    val keySkills: List<String> = ArrayList()
)
