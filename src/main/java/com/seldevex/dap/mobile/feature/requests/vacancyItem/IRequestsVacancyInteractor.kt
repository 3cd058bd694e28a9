/*
 * Declares what the vacancy request screen can do. Suspend calls load the vacancy, delete it with
 * a reason and comment, fetch executor locations, the rate and the current time, and decide
 * whether deletion is allowed. Plain functions build worker state from work items and invites, and
 * go functions open other screens. Methods that take an ActivityResultLauncher let the opened
 * screen report back through a launcher the caller has already registered.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectInvites
import com.seldevex.dap.mobile.core.domain.entity.models.requests.VacancyRequestItem
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.DeleteState
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.DeleteVacancyEntity
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRateEntity
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetRequestsVacancyEntity
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.GetUserLocationsEntity
import com.seldevex.dap.mobile.feature.requests.vacancyItem.domain.entity.WorkersState
import com.seldevex.dap.mobile.feature.timeSync.entity.CurrentTimeEntity

import java.time.ZonedDateTime

// #clean_architecture
interface IRequestsVacancyInteractor {

    suspend fun getClientRequestVacancy(id: Int): GetRequestsVacancyEntity

    /**
     * Takes the reason and comment as plain strings, while the repository's delete expects a
     * single DeleteVacancyItem request.
     */
    suspend fun deleteVacancy(vacancyId: Int,
                              reason: String,
                              comment: String): DeleteVacancyEntity

    suspend fun getUsersLocation(vacancyId: Int): GetUserLocationsEntity

    suspend fun getRate(address: String,
                        categoryId: Int,
                        vacancyId: Int): GetRateEntity

    suspend fun getCurrentTime(): CurrentTimeEntity

    /**
     * Derives a DeleteState from the vacancy's start time, the approved count and the vacancy
     * itself.
     */
    suspend fun checkDeleteState(start: ZonedDateTime,
                                 approved: Int,
                                 vacancy: VacancyRequestItem): DeleteState

    /**
     * This is not a suspend function, so it can run on lists that are already loaded without a
     * coroutine; getCompleteWorkers takes the same inputs.
     */
    fun getWorkers(items: List<WorkItem>,
                   invites: List<ProjectInvites>,
                   workersCount: Int): WorkersState

    fun getCompleteWorkers(items: List<WorkItem>,
                           invites: List<ProjectInvites>,
                           workersCount: Int): WorkersState

    fun getInviteParams(id: Int): Map<String, String>

    val timerDelay: Long

    val timerPeriod: Long

    fun goToInviteExecutor(projectId: Int,
                           vacancyId: Int,
                           count: Int,
                           overbooking: Int,
                           perPerson: Int,
                           result: ActivityResultLauncher<Intent>)



    fun goToMap(latitude: Double, longitude: Double, address: String)

    fun goToCopy(text: String)

    fun goToRequestChange(item: VacancyRequestItem,
                          projectData: ProjectData)

    fun goToWorker(item: WorkItem,
                   result: ActivityResultLauncher<Intent>)

    fun goBack()

    fun isInviteFeature() : Boolean

    /**
     * Like goToInviteExecutor and goToWorker, this returns its outcome through the given launcher,
     * which must be registered before the activity is started.
     */
    fun goToCancellationReason(result: ActivityResultLauncher<Intent>)
}
