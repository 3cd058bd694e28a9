/*
 * Navigation contract for the tasks screen. Each call sends the user to another destination. Some
 * calls go through a NavHostController, and others through an ActivityResultLauncher so the caller
 * receives a result back. goToOverbookingSupport, goToInstructions and goToInstructionsLink are
 * suspend functions. goToInstructionsLink also returns the deeplink routing state.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.enums.StoryType
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutState
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskStatus

interface ITasksNavigationInteractor {
    fun goBack(hostController: NavHostController)
    /**
     * The status decides how the task card is opened.
     */
    fun goToTask(taskId: Int, status: TaskStatus, result: ActivityResultLauncher<Intent>)
    fun goToPayments(hostController: NavHostController)
    fun goToRegistration()
    fun goTaskSupport(id: Int, hostController: NavHostController)
    fun goToMap(id: Int, latitude: Double, longitude: Double, place:String)
    suspend fun goToOverbookingSupport(hostController: NavHostController, activityId: Int)
    fun goToStartPhoto(work: WorkItem, result: ActivityResultLauncher<Intent>)
    fun goToEndPhoto(work: WorkItem, result: ActivityResultLauncher<Intent>)
    fun goToTasks(hostController: NavHostController)
    suspend fun goToInstructions(type: StoryType)
    suspend fun goToInstructionsLink(deeplink: String): DeeplinkRoutState
}
