/*
 * Turns task-screen navigation requests into moves on the hosting activity. In-graph destinations
 * go through safeNavigate with the caller's NavHostController and a route string. Other screens
 * start from intents, either directly or through a caller-owned result launcher that receives
 * their results. Instructions open as a story dialog. Registration and offer steps start
 * onboarding in a new task with cleared top and then finish the hosting activity.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.router

import android.content.Intent
import android.net.Uri

import androidx.activity.result.ActivityResultLauncher
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.analytics.domain.entity.TaskStatusType
import com.seldevex.dap.mobile.core.domain.entity.enums.MainSectionType
import com.seldevex.dap.mobile.core.domain.entity.enums.OnboardingStepType
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.core.domain.entity.enums.WorkType
import com.seldevex.dap.mobile.core.domain.entity.models.offers.FiltersViewType
import com.seldevex.dap.mobile.core.domain.entity.models.work.WorkItem
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.components.story.presentation.view.StoryPlayerDialog
import com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui.OffersCommonActivity
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.ITasksRouter
import com.seldevex.dap.mobile.feature.onboarding.launch.OnboardingActivity
import com.seldevex.dap.mobile.feature.photo.check.presentation.view.PhotoCheckActivity
import com.seldevex.dap.mobile.feature.support.SupportInitMessageType
import com.seldevex.dap.mobile.feature.taskCard.presentation.TaskCardActivity
import com.seldevex.dap.mobile.helpers.extensions.clearNavOption
import com.seldevex.dap.mobile.uikit.block.data.StoryItem
import com.seldevex.dap.mobile.uikit.bottomNavigation.data.NavigationItemState

/**
 * Every route acts on this one activity, so the router's lifetime is bound to it.
 */
class TasksRouter(private val activity: BaseActivity): ITasksRouter {

    override fun routBack(hostController: NavHostController) {
        activity.safeNavigate(hostController, NavigationItemState.Main.item.route)
    }

    override fun routTaskCard(taskId: Int, source: TaskStatusType, result: ActivityResultLauncher<Intent>) {
        // The task card's result returns to the caller's launcher; source is passed through
        // unchanged.
        activity.launchWithResult(result, TaskCardActivity.newIntent(activity, taskId, source = source))
    }

    override fun routPaymentsProfile(hostController: NavHostController) {
        // The route string must match a destination in the host's graph.
        activity.safeNavigate(hostController, "ProfileWallet", clearNavOption())
    }

    override fun routRegistration() {
        val intent = OnboardingActivity.newIntent(activity, OnboardingStepType.PhoneInput, UserRole.EXECUTOR, mainSectionType = MainSectionType.Tasks)
        // These flags, together with finish below, keep Back from returning to this task screen
        // after onboarding opens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        activity.finish()
    }

    override fun routOfferta(phone: String) {
        // Unlike routRegistration, this opens the offer step directly with the supplied phone and
        // sets no main section.
        val intent = OnboardingActivity.newIntent(activity, stepType = OnboardingStepType.Offerta, role = UserRole.EXECUTOR, phone = phone)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        activity.finish()
    }

    override fun routTaskSupport(message: String, hostController: NavHostController, activityId: Int) {
        activity.safeNavigate(
            hostController,
            "SupportChatInitType/${Uri.encode(message)}/${SupportInitMessageType.TakeTask}/$activityId"
        )
    }

    override fun routToMap(id: Int, latitude: Double, longitude: Double, place: String) {
        activity.openMap(id, latitude, longitude, place)
    }

    override fun routSupport(hostController: NavHostController, message: String, activityId: Int) {
        // The message is encoded the same way; activityId goes in unencoded as the last path
        // segment.
        activity.safeNavigate(hostController, "SupportChatPresetMessage/${Uri.encode(message)}/$activityId")
    }

    override fun routStartPhoto(work: WorkItem, result: ActivityResultLauncher<Intent>) {
        // Start and end photo routes differ only in the WorkType, START here and FINISH below.
        val intent = PhotoCheckActivity.newIntent(activity, work, WorkType.START)
        activity.launchWithResult(result, intent)
    }

    override fun routEndPhoto(work: WorkItem, result: ActivityResultLauncher<Intent>) {
        val intent = PhotoCheckActivity.newIntent(activity, work, WorkType.FINISH)
        activity.launchWithResult(result, intent)
    }

    override fun routTasks(hostController: NavHostController) {
        // The host first goes back to "Main", and then the offers activity opens on top of it.
        activity.safeNavigate(hostController, "Main")
        activity.startActivity(
            OffersCommonActivity.newIntent(
                context = activity,
                viewType = FiltersViewType.Main,
            )
        )
    }

    override fun routInstructions(stories: StoryItem) {
        // Each call shows a new dialog instance under this tag in the activity's fragment manager.
        StoryPlayerDialog.newInstance(stories).show(activity.supportFragmentManager, "StoryPlayerDialog")
    }
}
