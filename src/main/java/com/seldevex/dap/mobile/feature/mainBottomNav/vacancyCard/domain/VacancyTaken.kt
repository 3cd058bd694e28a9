/*
 * Taken card state; unlike its sibling states it is not a data class and stores no card item of
 * its own.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.vacancyCard.domain

import com.seldevex.dap.mobile.uikit.screens.vacancyCard.data.VacancyCardItem

class VacancyTaken protected constructor() : VacancyState() {

    // item недоступен: геттер всегда бросает исключение
    val item: VacancyCardItem get() = throw NullPointerException()
}
