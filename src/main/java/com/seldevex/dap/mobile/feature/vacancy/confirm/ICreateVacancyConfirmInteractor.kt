/*
 * Contract for the confirm screen's logic. It turns the vacancy draft, requirements, compensation
 * and project into display items, and forwards navigation commands (compare the router contract).
 * It also checks a cancellation compensation value and runs two suspend calls that create the
 * vacancy and load a project as state entities.
 */
package com.seldevex.dap.mobile.feature.vacancy.confirm

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.seldevex.dap.mobile.core.domain.entity.models.project.CreateVacancyData
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.requirement.RequirementData
import com.seldevex.dap.mobile.core.domain.entity.models.vacancyItems.CreateVacancyDetailItem
import com.seldevex.dap.mobile.feature.clientTasksList.domain.entity.GetProjectState
import com.seldevex.dap.mobile.feature.vacancy.confirm.domain.entity.CompensationState
import com.seldevex.dap.mobile.feature.vacancy.confirm.domain.entity.CreateVacancyEntity

interface ICreateVacancyConfirmInteractor {
    fun getDetails(
        createVacancyData: CreateVacancyData,
        requirements: List<RequirementData>,
        compensation: Double,
        projectData: ProjectData,
        changeMode: Boolean
    ): List<CreateVacancyDetailItem>
    fun goToFinalConfirm(id: Int, projectData: ProjectData)
    fun goToMain()
    fun goToTasks()
    fun goBack()
    /**
     * Takes the caller's registered launcher, so the cancellation-reason screen's result goes back
     * to whoever registered it.
     */
    fun goToCancellationReason(result: ActivityResultLauncher<Intent>)
    fun checkCancelCompensation(compensation: Int): CompensationState
    /**
     * reason and comment are nullable, so the vacancy can be created without either.
     */
    suspend fun createVacancy(
        request: CreateVacancyData,
        reason: String?,
        comment: String?
    ): CreateVacancyEntity
    suspend fun getProject(projectId: Int): GetProjectState
}
