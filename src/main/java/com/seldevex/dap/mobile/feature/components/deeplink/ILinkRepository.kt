/*
 * Contract for fetching the user's status on a vacancy, looked up by uuid and vacancy id.
 */
package com.seldevex.dap.mobile.feature.components.deeplink

import com.seldevex.dap.mobile.feature.vacancyItem.domain.entity.UserVacancyEntity

interface ILinkRepository {
    suspend fun getVacancyStatusById(
        uuid: String,
        id: Int,
    ): UserVacancyEntity
}
