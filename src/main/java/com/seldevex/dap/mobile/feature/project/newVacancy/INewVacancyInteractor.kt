/*
 * Declares the operations the new-vacancy screen calls on its interactor: navigating to other
 * screens, building dates and times, running validation and pricing checks that return screen
 * state types, and loading or deleting a vacancy. Methods that take an ActivityResultLauncher pass
 * on the caller's launcher, so any result comes back through the callback that launcher was
 * registered with. The suspend methods must be called from a coroutine, while the others return
 * directly. None of these methods takes a token, while most INewVacancyRepository methods do.
 */
package com.seldevex.dap.mobile.feature.project.newVacancy

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.seldevex.dap.mobile.core.domain.entity.models.project.CreateVacancyData
import com.seldevex.dap.mobile.core.domain.entity.models.project.CreateVacancyRequestItem
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectContacts
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectSpecifications
import com.seldevex.dap.mobile.core.domain.entity.models.requests.DayOfWeekItem
import com.seldevex.dap.mobile.core.domain.entity.models.requests.VacancyRequestItem
import com.seldevex.dap.mobile.core.domain.entity.models.requirement.RequirementData
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.CheckExecutorsState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.CompensationState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.ContactsState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.CreateVacancyState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.DaysState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.DeleteState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.ExecutorsCountState
import com.seldevex.dap.mobile.feature.project.newVacancy.domain.entity.RateState
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.DeleteVacancyEntity
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRequestsVacancyEntity
import com.seldevex.dap.mobile.helpers.time.TimeInNumbers

import java.time.ZonedDateTime

import java.util.ArrayList

interface INewVacancyInteractor {
    fun isWhiteListV2Feature(): Boolean
    fun goBack()
    /**
     * Overloaded like INewVacancyRouter.routTasks: one form takes no arguments and the other takes
     * a ProjectData.
     */
    fun goTasks()
    fun goTasks(
        project: ProjectData
    )

    /**
     * Has the same parameters in the same order as INewVacancyRouter.routConfirm; compensation is
     * a Double while cancelCompensation is an Int.
     */
    fun goToConfirm(
        createVacancyData: CreateVacancyData,
        requirements: List<RequirementData>,
        changeMode: Boolean,
        fromProjects: Boolean,
        compensation: Double,
        cancelCompensation: Int,
        projectData: ProjectData
    )

    /**
     * Takes project ids, specifications and two invite counts, whereas
     * INewVacancyRouter.routInvites takes an Executors value plus count and countMax.
     */
    fun goToInvites(
        result: ActivityResultLauncher<Intent>,
        projectSpecifications: ProjectSpecifications,
        projectId: Int,
        vacancyId: Int,
        currentInvites: Int,
        requiredInvites: Int
    )

    fun goToContacts(
        result: ActivityResultLauncher<Intent>,
        projectContacts: ProjectContacts?,
    )

    fun goToCancellationReason(
        launcher: ActivityResultLauncher<Intent>,
    )

    fun getNowDate(): ZonedDateTime

    /**
     * The current time is a parameter, so a caller can take one value from getNowDate and use it
     * for several checks.
     */
    fun isValidDate(start: ZonedDateTime, nowDate: ZonedDateTime, startTimeDiff: TimeInNumbers): Boolean

    fun getCount(
        vacancy: VacancyRequestItem,
        item: CreateVacancyRequestItem,
        newCount: Int,
        changeMode: Boolean,
        startTime: ZonedDateTime?
    ): ExecutorsCountState

    fun getContacts(vacancy: CreateVacancyRequestItem): ContactsState

    /**
     * getEndDate, getTime and getStartDate build dates from separate integer parts. The signatures
     * do not fix whether monthOfYear counts from zero or from one, so callers and the
     * implementation must agree on it.
     */
    fun getComment(start: ZonedDateTime, finishTime: ZonedDateTime): String
    fun getEndDate(year: Int, monthOfYear: Int, dayOfMonth: Int): ZonedDateTime
    fun getTime(date: ZonedDateTime, hourOfDay: Int, minute: Int): ZonedDateTime
    fun getStartDate(year: Int, monthOfYear: Int, dayOfMonth: Int): ZonedDateTime

    /**
     * Unlike INewVacancyRepository.checkExecutors, this method also takes a vacancyId.
     */
    suspend fun checkExecutors(
        projectSpecifications: ProjectSpecifications,
        projectId: Int,
        vacancyId: Int,
        invites: List<String>
    ): CheckExecutorsState

    suspend fun checkMaxInvites(invites: Int, projectData: ProjectData): Int

    /**
     * This is not a suspend function, unlike checkCancelCompensation, the other compensation
     * check.
     */
    fun getCompensation(isDeletion: Boolean, rate: Double, approved: Int, executors: Int): Double

    /**
     * Takes the reason and the client comment as two strings, whereas
     * INewVacancyRepository.deleteVacancy takes a DeleteVacancyItem.
     */
    suspend fun deleteVacancy(vacancyId: Int, reason: String, clientComment: String): DeleteVacancyEntity

    suspend fun getVacancy(vacancyId: Int): GetRequestsVacancyEntity

    /**
     * Despite the "is" prefix, it returns a CreateVacancyState rather than a Boolean.
     */
    fun isValidShiftRequest(
        vacancy: CreateVacancyRequestItem,
        changeMode: Boolean,
        shiftStartDiff: TimeInNumbers,
        initialRequest: VacancyRequestItem
    ): CreateVacancyState
    fun getDaysWeek(daysItem: List<DayOfWeekItem>): List<Int>
    /**
     * Returns a java.util.ArrayList, so callers receive a mutable list.
     */
    fun getDefaultDays(): ArrayList<DayOfWeekItem>
    suspend fun checkDeleteState(start: ZonedDateTime, approved: Int, vacancy: CreateVacancyRequestItem): DeleteState
    suspend fun checkCancelCompensation(isChangeTime: Boolean, vacancy: CreateVacancyRequestItem, initialRequest: VacancyRequestItem): CompensationState
    /**
     * Both times may be null. INewVacancyRepository.getRateV2 takes address, projectId, categoryId
     * and brandId instead.
     */
    suspend fun getRate(
        vacancy: CreateVacancyRequestItem,
        projectId: Int,
        startTime: ZonedDateTime?,
        finishTime: ZonedDateTime?,
        brandId: Int
    ): RateState

    fun goToDaysOfWeek(result: ActivityResultLauncher<Intent>, projectName: String, days: List<DayOfWeekItem>)

    fun getDays(days: List<DayOfWeekItem>): DaysState
}
