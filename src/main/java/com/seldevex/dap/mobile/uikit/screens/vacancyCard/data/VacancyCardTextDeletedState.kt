/*
 * Text state subtype for the deleted case, holding no text fields.
 */
package com.seldevex.dap.mobile.uikit.screens.vacancyCard.data

class VacancyCardTextDeletedState protected constructor() : VacancyCardTextState() {
    fun getText(): String {
        throw NullPointerException()
    }
}
