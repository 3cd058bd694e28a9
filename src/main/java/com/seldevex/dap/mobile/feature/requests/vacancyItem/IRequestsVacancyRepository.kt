/*
 * Declares the data-source calls behind the vacancy screen, each suspending and returning a domain
 * entity. Loading, deleting and locating take a uuid string alongside the ids. getRate and getFine
 * take only ids and values. getFine yields a FineEntity for a vacancy given a new executor count.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem

import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.DeleteVacancyItem
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.FineEntity
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.DeleteVacancyEntity
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRateEntity
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRequestsVacancyEntity
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetUserLocationsEntity

interface IRequestsVacancyRepository {

    suspend fun getClientRequestVacancyV2(uuid: String, id: Int): GetRequestsVacancyEntity

    /**
     * Receives the deletion as one DeleteVacancyItem rather than as separate reason and comment
     * strings.
     */
    suspend fun deleteVacancy(uuid: String,
                              vacancyId: Int,
                              request: DeleteVacancyItem
    ): DeleteVacancyEntity

    suspend fun getUsersLocation(uuid: String, vacancyId: Int): GetUserLocationsEntity

    suspend fun getRate(address: String,
                        categoryId: Int,
                        vacancyId: Int): GetRateEntity

    suspend fun getFine(vacancyId: Int, newExecutors: Int): FineEntity
}
