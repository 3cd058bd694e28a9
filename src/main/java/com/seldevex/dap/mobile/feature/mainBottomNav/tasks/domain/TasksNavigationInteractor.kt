/*
 * Implements tasks navigation by turning interactor requests into router calls, adding the data
 * each destination needs. It maps task statuses to analytics status types and reads stored user
 * data to choose between the offer and registration flows and to build support messages. It also
 * resolves instruction stories before opening them and delegates deeplinks to the link interactor.
 * Six methods are direct pass-throughs to the router.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.domain

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.analytics.domain.entity.TaskStatusType
import com.seldevex.dap.mobile.core.domain.entity.enums.StoryType
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.logs.LogsMessages
import com.seldevex.dap.mobile.core.logs.LogsTypes
import com.seldevex.dap.mobile.feature.components.deeplink.ILinkInteractor
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutState
import com.seldevex.dap.mobile.feature.components.session.IUserSessionInteractor
import com.seldevex.dap.mobile.feature.components.story.IStoriesInteractor
import com.seldevex.dap.mobile.feature.components.story.domain.entity.Story
import com.seldevex.dap.mobile.feature.components.story.domain.entity.StoryEmpty
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.ITasksNavigationInteractor
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.ITasksRouter
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.stringProvider.TasksStringProvider
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.screens.tasks.data.TaskStatus
import timber.log.Timber
import javax.inject.Inject

/**
 * The router is the destination for all navigation except deeplinks. storageManager supplies user
 * data, which is read again on every call that needs it.
 */
class TasksNavigationInteractor @Inject constructor(
    private val router: ITasksRouter,
    private val storageManager: StorageManager,
    private val userSessionInteractor: IUserSessionInteractor,
    private val stringProvider: TasksStringProvider,
    private val storiesInteractor: IStoriesInteractor,
    private val linkInteractor: ILinkInteractor
) : ITasksNavigationInteractor {
    override fun goBack(hostController: NavHostController) {
        router.routBack(hostController)
    }

    override fun goToTask(taskId: Int, status: TaskStatus, result: ActivityResultLauncher<Intent>) {
        // The when has no else branch, so it must cover every TaskStatus value. Completed maps to
        // Finished, so a completed task opens its card with TaskStatusType.Finished.
        val details = status.let {
            when (it) {
                TaskStatus.Active -> {
                    TaskStatusType.Active
                }
                TaskStatus.Cancelled -> TaskStatusType.Cancelled
                TaskStatus.Completed -> TaskStatusType.Finished
            }
        }
        router.routTaskCard(taskId, details, result)
    }

    override fun goToPayments(hostController: NavHostController) {
        router.routPaymentsProfile(hostController)
    }

    override fun goToRegistration() {
        val userData = storageManager.getUserData()
        // An empty phone sends the user to registration and ends the session. Any non-empty phone
        // opens the offer screen with that number instead, without logging out.
        if(userData.phone.isNotEmpty()) {
            router.routOfferta(userData.phone)
        } else {
            router.routRegistration()
            // Logout runs after the registration route has been requested.
            userSessionInteractor.logout()
        }
    }

    override fun goTaskSupport(id: Int, hostController: NavHostController) {
        val userData = storageManager.getUserData()
        // The message text combines the activity id with the stored user's id.
        val content = stringProvider.contentTaskMessage(id, userData.id)
        router.routTaskSupport(message = content, hostController, activityId = id)
    }

    override suspend fun goToOverbookingSupport(hostController: NavHostController, activityId: Int) {
        val userData = storageManager.getUserData()
        // Builds the message the same way as goTaskSupport but with the overbooking text, and
        // routes through routSupport instead of routTaskSupport.
        val content = stringProvider.contentOverbookingTaskMessage(activityId, userData.id)
        router.routSupport(
            hostController, content, activityId = activityId
        )
    }

    override fun goToMap(id: Int, latitude: Double, longitude: Double, place: String) {
        router.routToMap(id, latitude, longitude, place)
    }

    override fun goToStartPhoto(work: WorkItem, result: ActivityResultLauncher<Intent>) {
        router.routStartPhoto(work, result)
    }

    override fun goToEndPhoto(work: WorkItem, result: ActivityResultLauncher<Intent>) {
        router.routEndPhoto(work, result)
    }

    override fun goToTasks(hostController: NavHostController) {
        router.routTasks(hostController)
    }

    override suspend fun goToInstructions(type: StoryType) {
        // Instructions open only when a Story is returned. StoryEmpty just writes a debug log and
        // navigates nowhere.
        when (val state = storiesInteractor.getInstructions(type)) {
            is Story -> router.routInstructions(state.item)
            StoryEmpty -> Timber.d(LogsMessages.NoActionRequired.message, LogsTypes.NoActionRequiredType)
        }
    }

    override suspend fun goToInstructionsLink(deeplink: String): DeeplinkRoutState {
        // The routing state is returned so the caller can react to it.
        return linkInteractor.goToDeeplink(deeplink, false)
    }
}
