/*
 * Fetches one vacancy by id, with the caller supplying the uuid string.
 */
package com.seldevex.dap.mobile.feature.work.workAccept

import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.VacancyEntity

interface IWorkAcceptRepository {

    suspend fun getVacancyById(uuid: String, id: Int): VacancyEntity

}
