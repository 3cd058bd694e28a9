/*
 * Declares the screen transitions the vacancy screen can make, each with a rout prefix. Routes
 * that take an ActivityResultLauncher send their outcome back to the caller through it.
 * routTaskHoursAccept has no matching go method in IRequestsVacancyInteractor.
 */
package com.seldevex.dap.mobile.feature.requests.vacancyItem

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.seldevex.dap.mobile.core.domain.entity.models.project.Executors
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.core.domain.entity.models.requests.VacancyRequestItem
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem

// #clean_architecture
interface IRequestsVacancyRouter {

    /**
     * This overload takes an Executors value with current and maximum counts and returns a result
     * through the launcher. The other overload takes only an id and no launcher, so it returns
     * nothing to the caller.
     */
    fun routInviteExecutor(executors: Executors,
                           count: Int,
                           countMax: Int,
                           result: ActivityResultLauncher<Intent>)

    fun routInviteExecutor(id: Int)

    fun routMap(latitude: Double,
                longitude: Double,
                address: String)

    fun routCopy(text: String)

    fun routRequestChange(item: VacancyRequestItem,
                          projectData: ProjectData)

    fun routWorker(item: WorkItem,
                   result: ActivityResultLauncher<Intent>)

    fun routCancellationReason(result: ActivityResultLauncher<Intent>)

    fun routBack()


    fun routTaskHoursAccept(item: WorkItem,
                   result: ActivityResultLauncher<Intent>)
}
