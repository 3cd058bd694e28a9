/*
 * Declares the data access used for vacancy executors; every call takes a uuid string first. There
 * are two search variants: one addressed by project id and vacancy id, one by an Executors value.
 * Both page results by page number and size. Invite and check calls identify a person by phone
 * plus an id.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyExecutors

import com.seldevex.dap.mobile.core.domain.entity.enums.VacancyExecutorsType
import com.seldevex.dap.mobile.core.domain.entity.models.project.Executors
import com.seldevex.dap.mobile.feature.components.inviteExecutor.domain.entity.CheckEntity
import com.seldevex.dap.mobile.feature.components.inviteExecutor.domain.entity.InviteEntity
import com.seldevex.dap.mobile.feature.requests.vacancyExecutors.domain.entity.VacancyExecutorsSearchEntity

interface IVacancyExecutorsRepository {

    suspend fun findExecutors(
        uuid: String,
        type: VacancyExecutorsType,
        projectId: Int,
        vacancyId: Long,
        query: String,
        page: Int,
        size: Int
    ): VacancyExecutorsSearchEntity

    /**
     * Variant of findExecutors that takes an Executors value in place of separate project and
     * vacancy ids.
     */
    suspend fun findExecutorsBySpec(
        uuid: String,
        executors: Executors,
        type: VacancyExecutorsType,
        query: String,
        page: Int,
        size: Int
    ): VacancyExecutorsSearchEntity

    suspend fun inviteExecutor(uuid: String, phone: String, id: Long): InviteEntity

    suspend fun checkExecutor(uuid: String, phone: String, id: Long): CheckEntity

    /**
     * Unlike checkExecutor, this takes an Executors value and an Int id rather than a Long.
     */
    suspend fun checkExecutorBySpec(uuid: String, executors: Executors, phone: String, id: Int): CheckEntity

}
