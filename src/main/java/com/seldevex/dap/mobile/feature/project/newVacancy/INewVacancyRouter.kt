/*
 * Declares the navigation targets of the new-vacancy screen as rout* methods that pair with the
 * interactor's go* methods. Methods that take an ActivityResultLauncher receive the caller's
 * launcher, so a target opened through it returns its result to that launcher's callback. None of
 * the methods returns a value.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.seldevex.dap.mobile.core.domain.entity.models.project.CreateVacancyData
import com.seldevex.dap.mobile.core.domain.entity.models.project.Executors
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectContacts
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.requests.DayOfWeekItem
import com.seldevex.dap.mobile.core.domain.entity.models.requirement.RequirementData

interface INewVacancyRouter {
    fun routTasks()
    /**
     * This overload carries a ProjectData, while routTasks() takes none.
     */
    fun routTasks(
        project: ProjectData
    )
    fun routBack()

    fun routConfirm(
        createVacancyData: CreateVacancyData,
        requirements: List<RequirementData>,
        changeMode: Boolean,
        fromProjects: Boolean,
        compensation: Double,
        cancelCompensation: Int,
        projectData: ProjectData
    )

    /**
     * Takes an Executors value with count and countMax rather than the ids and specifications that
     * goToInvites receives.
     */
    fun routInvites(
        result: ActivityResultLauncher<Intent>,
        executors: Executors,
        count: Int,
        countMax: Int
    )

    /**
     * projectContacts may be null.
     */
    fun routContacts(
        result: ActivityResultLauncher<Intent>,
        projectContacts: ProjectContacts?
    )

    fun routCancellationReason(launcher: ActivityResultLauncher<Intent>)

    fun routDaysOfWeek(launcher: ActivityResultLauncher<Intent>, projectName: String, days: List<DayOfWeekItem>)
}
