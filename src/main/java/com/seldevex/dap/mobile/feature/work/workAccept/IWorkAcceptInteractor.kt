/*
 * Declares the work-accept screen's operations: loading a vacancy by id, building its time text,
 * and navigating to the calendar or main screen.
 */
package com.seldevex.dap.mobile.feature.work.workAccept

import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.DetailedVacancyItem
import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.VacancyEntity

interface IWorkAcceptInteractor {

    suspend fun getVacancyById(id: Int): VacancyEntity

    fun getVacancyTime(vacancy: DetailedVacancyItem): String

    fun goToCalendar(vacancy: DetailedVacancyItem)

    fun goToMain()
}
