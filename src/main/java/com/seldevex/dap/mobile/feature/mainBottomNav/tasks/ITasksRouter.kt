/*
 * Low-level routing contract behind the tasks navigation interactor. Each method opens one
 * destination and takes data that is already prepared, such as a support message text, a mapped
 * TaskStatusType or a StoryItem.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.TaskStatusType
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.uikit.block.data.StoryItem

interface ITasksRouter {
    fun routTaskCard(taskId: Int, source: TaskStatusType, result: ActivityResultLauncher<Intent>)
    fun routBack(hostController: NavHostController)
    fun routOfferta(phone:String)
    fun routPaymentsProfile(hostController: NavHostController)
    fun routRegistration()
    fun routTaskSupport(message: String, hostController: NavHostController, activityId: Int)
    fun routToMap(id: Int, latitude: Double, longitude: Double, place: String)
    /**
     * This differs from routTaskSupport in argument order. The interactor uses it for overbooking
     * support.
     */
    fun routSupport(hostController: NavHostController, message: String, activityId: Int)
    fun routStartPhoto(work: WorkItem, result: ActivityResultLauncher<Intent>)
    fun routEndPhoto(work: WorkItem, result: ActivityResultLauncher<Intent>)
    fun routTasks(hostController: NavHostController)
    fun routInstructions(stories: StoryItem)
}
