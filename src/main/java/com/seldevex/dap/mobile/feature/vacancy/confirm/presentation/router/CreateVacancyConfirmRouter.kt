/*
 * Turns confirm-screen navigation requests into calls on the owning CreateVacancyConfirmActivity.
 * Moving to the final confirm step goes through the activity's create-vacancy nav controller with
 * an argument bundle. The other routes delegate to activity methods or start another activity for
 * a result. The router keeps no state of its own beyond that activity reference.
 */
package com.seldevex.dap.mobile.feature.vacancy.confirm.presentation.router

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.feature.clientTasksList.ClientTaskListActivity
import com.seldevex.dap.mobile.feature.project.cancelVacancy.CancellationReasonActivity
import com.seldevex.dap.mobile.feature.vacancy.confirm.CreateVacancyConfirmActivity
import com.seldevex.dap.mobile.feature.vacancy.confirm.ICreateVacancyConfirmRouter
import com.seldevex.dap.mobile.helpers.extensions.createVacancyNavController

class CreateVacancyConfirmRouter(
    private val activity: CreateVacancyConfirmActivity
) : ICreateVacancyConfirmRouter {

    override fun routFinalConfirm(id: Int, projectData: ProjectData) {
        // The keys "vacancyId" and "project" must match the argument names that the destination
        // reads. bundleOf throws at runtime if ProjectData is not a type a Bundle can hold.
        activity.createVacancyNavController().navigate(
            R.id.createVacancyConfirmFinalFragment,
            bundleOf(
                "vacancyId" to id,
                "project" to projectData
            )
        )
    }

    override fun routBack() {
        activity.onHandleOnBackPressed()
    }

    override fun routMain() {
        activity.returnToMain()
    }

    override fun routTasks() {
        activity.onReturnToActivity(ClientTaskListActivity::class.java)
    }

    /**
     * The caller owns the launcher, which must already be registered before the activity starts.
     * The cancellation screen's result is delivered to that launcher's callback, not back to this
     * router.
     */
    override fun routCancellationReason(result: ActivityResultLauncher<Intent>) {
        activity.launchWithResult(
            result,
            CancellationReasonActivity.newIntent(activity)
        )
    }
}
