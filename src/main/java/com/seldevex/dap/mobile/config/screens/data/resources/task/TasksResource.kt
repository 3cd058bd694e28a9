/*
 * Supplies the display strings for the tasks area: tab titles, empty-tab texts, card and detail
 * buttons, info-dialog buttons, favourite messages and the photo prompt. Each getter builds a
 * `RemoteResource` from one of several screen types, a string key and a bundled string resource,
 * then returns its `value`. `getTasksItem` is the one composite builder: it combines the tab-bar
 * title with the texts for the screen shown to users who are not signed in. The class keeps no
 * mutable state, so its getters can be called independently and in any order.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.task

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.feature.mainBottomNav.tasks.presentation.ui.data.TasksScreenViewModelItem
import com.seldevex.dap.mobile.uikit.block.data.UnAuthBlockItem

class TasksResource {
    /**
     * Each screen type scopes its own keys, so the same key under two of these types names two
     * separate entries.
     */
    private val screenType = RemoteScreenType.TASKS_SCREEN
    private val screenTypeCancelled = RemoteScreenType.TASKS_CANCELLED_TASKS
    private val screenTypeCard = RemoteScreenType.TASKS_TASK_CARD
    private val screenTypeCardDetails = RemoteScreenType.TASKS_TASK_CARD_DETAILS
    private val screenTypeCardDetailsInfo = RemoteScreenType.TASKS_TASK_CARD_DETAILS_INFO
    private val screenTypeCardAccepted = RemoteScreenType.TASKS_TASK_ACCEPTED
    private val screenTypePhoto = RemoteScreenType.TASKS_PHOTO_DESCRIPTION

    /**
     * Used only for the tab-bar title, which is read from the bottom-navigation screen type rather
     * than the tasks screen.
     */
    private val screenTypeBottom = RemoteScreenType.EXECUTOR_BOTTOM_NAVIGATION

    /**
     * Scopes the three texts for users who are not signed in. These texts are reachable only
     * through `getTasksItem`.
     */
    private val screenTypeNoAuth = RemoteScreenType.EXECUTOR_MY_TASKS_NON_AUTH

    /**
     * Private; its only reader is `getTasksItem`.
     */
    private fun getTitleTasks(): String {
        return RemoteResource(
            screenTypeBottom,
            "MyTasksTabText",
            ResourcesManager.get(R.string.tasksScreen_title)
        ).value
    }

    // Tabs Page Text
    fun getTab1(): String {
        // The keys are spelled "Tap1" to "Tap3". The number in each getter's name matches the key
        // and the empty-tab getter of the same number.
        return RemoteResource(
            screenType,
            "Tap1",
            ResourcesManager.get(R.string.fragment_tasks_offers_nearest)
        ).value
    }

    fun getTab2(): String {
        return RemoteResource(
            screenType,
            "Tap2",
            ResourcesManager.get(R.string.fragment_tasks_offers_completed)
        ).value
    }

    fun getTab3(): String {
        return RemoteResource(
            screenType,
            "Tap3",
            ResourcesManager.get(R.string.fragment_tasks_offers_cancelled)
        ).value
    }

    // Tabs Empty Card

    fun getTabEmpty1(): String {
        // `getTabEmpty1` to `getTabEmpty3` give the text for an empty first, second or third tab,
        // in the same order as the tab titles.
        return RemoteResource(
            screenType,
            "ActiveEmpty",
            ResourcesManager.get(R.string.myTasks_screen_activeEmpty)
        ).value
    }

    fun getTabEmpty2(): String {
        return RemoteResource(
            screenType,
            "CompletedEmpty",
            ResourcesManager.get(R.string.myTasks_screen_completedEmpty)
        ).value
    }

    fun getTabEmpty3(): String {
        return RemoteResource(
            screenType,
            "CancelledEmpty",
            ResourcesManager.get(R.string.myTasks_screen_cancelledEmpty)
        ).value
    }

    // Card Button Text
    fun getDetailText(): String {
        // The card button texts below are read under the task-card screen type. The overbooking
        // text uses the key "OverbookingLinkText", not a "...ButtonText" key.
        return RemoteResource(
            screenTypeCard,
            "DetailText",
            ResourcesManager.get(R.string.fragment_my_job_details)
        ).value
    }

    fun getStartButtonText(): String {
        return RemoteResource(
            screenTypeCard,
            "StartButtonText",
            ResourcesManager.get(R.string.fragment_my_job_start_task_request)
        ).value
    }

    fun getOverbookingButtonText(): String {
        return RemoteResource(
            screenTypeCard,
            "OverbookingLinkText",
            ResourcesManager.get(R.string.fragment_my_job_overbooking)
        ).value
    }

    fun getReadyButtonText(): String {
        return RemoteResource(
            screenTypeCard,
            "ReadyButton",
            ResourcesManager.get(R.string.fragment_my_job_ready_button)
        ).value
    }

    fun getRateButtonText(): String {
        return RemoteResource(
            screenTypeCard,
            "RateButton",
            ResourcesManager.get(R.string.fragment_my_job_rate_button)
        ).value
    }

    fun getTasksButtonText(): String {
        return RemoteResource(
            screenTypeCard,
            "TasksButton",
            ResourcesManager.get(R.string.fragment_my_job_tasks_button)
        ).value
    }

    /**
     * The detail-screen texts use `screenTypeCardDetails`, separate from the info dialog below.
     */
    fun getMoreDetailsText(): String {
        return RemoteResource(
            screenTypeCardDetails,
            "MoreDetailsText",
            ResourcesManager.get(R.string.fragment_work_details_details)
        ).value
    }

    fun getHoursApprovedText(): String {
        return RemoteResource(
            screenTypeCardDetails,
            "HoursApprovedText",
            ResourcesManager.get(R.string.fragment_work_details_salary_description)
        ).value
    }

    /**
     * The key "AcceptButtonText" also appears in `getAcceptButtonInfoText`, and
     * "DeclineButtonText" in `getDeclineButtonInfoText`. The different screen types keep these
     * entries apart, and each one has its own bundled string.
     */
    fun getAcceptButtonText(): String {
        return RemoteResource(
            screenTypeCardDetails,
            "AcceptButtonText",
            ResourcesManager.get(R.string.fragment_work_details_accept)
        ).value
    }

    fun getDeclineButtonText(): String {
        return RemoteResource(
            screenTypeCardDetails,
            "DeclineButtonText",
            ResourcesManager.get(R.string.fragment_work_details_protest)
        ).value
    }

    /**
     * The info-dialog texts share `screenTypeCardDetailsInfo`. This dialog has a cancel button
     * that the detail screen lacks.
     */
    fun getDearText(): String {
        return RemoteResource(
            screenTypeCardDetailsInfo,
            "DearText",
            ResourcesManager.get(R.string.fragment_work_details_dialog_title)
        ).value
    }

    fun getAcceptButtonInfoText(): String {
        return RemoteResource(
            screenTypeCardDetailsInfo,
            "AcceptButtonText",
            ResourcesManager.get(R.string.fragment_work_details_accept_button)
        ).value
    }

    fun getDeclineButtonInfoText(): String {
        return RemoteResource(
            screenTypeCardDetailsInfo,
            "DeclineButtonText",
            ResourcesManager.get(R.string.fragment_work_details_protest_button)
        ).value
    }

    fun getCancelButtonInfoText(): String {
        return RemoteResource(
            screenTypeCardDetailsInfo,
            "CancelButtonText",
            ResourcesManager.get(R.string.fragment_work_details_cancel_button)
        ).value
    }

    /**
     * Read under the cancelled-tasks screen type, not the main tasks screen that holds the
     * cancelled tab title.
     */
    fun getErrorText(): String {
        return RemoteResource(
            screenTypeCancelled,
            "ErrorText",
            ResourcesManager.get(R.string.myTasks_screen_cancelledTasks_errorText)
        ).value
    }

    /**
     * The added and deleted favourite messages are a pair under the accepted-task screen type,
     * told apart only by their keys.
     */
    fun getTextFavIsAdded(): String {
        return RemoteResource(
            screenTypeCardAccepted,
            "Text_FavIsAdded",
            ResourcesManager.get(R.string.vacancyAccepted_textFavIsAdded)
        ).value
    }

    fun getTextFavIsDeleted(): String {
        return RemoteResource(
            screenTypeCardAccepted,
            "Text_FavIsDeleted",
            ResourcesManager.get(R.string.vacancyAccepted_textFavIsDeleted)
        ).value
    }

    /**
     * The title, text and button for users who are not signed in are private and reach callers
     * only inside the `UnAuthBlockItem`.
     */
    private fun getTitleUnAuth(): String {
        return RemoteResource(
            screenTypeNoAuth,
            "Title",
            ResourcesManager.get(R.string.tasksScreen_unAuthTitle)
        ).value
    }

    private fun getTextUnAuth(): String {
        return RemoteResource(
            screenTypeNoAuth,
            "Text",
            ResourcesManager.get(R.string.tasksScreen_unAuthText)
        ).value
    }

    private fun getButtonUnAuth(): String {
        return RemoteResource(
            screenTypeNoAuth,
            "ButtonText",
            ResourcesManager.get(R.string.tasksScreen_unAuthButton)
        ).value
    }

    /**
     * Resolves four strings on each call: the tab-bar title plus the title, text and button of the
     * not-signed-in block. It pairs them with a fixed local image.
     */
    fun getTasksItem(): TasksScreenViewModelItem {
        return TasksScreenViewModelItem(
            title = getTitleTasks(),
            unAuthItem = UnAuthBlockItem(
                title = getTitleUnAuth(),
                text = getTextUnAuth(),
                button = getButtonUnAuth(),
                localImage = R.drawable.ic_unauth_tasks
            )
        )
    }

    /**
     * The photo prompt's title, description and button share `screenTypePhoto` and use the plain
     * keys "Title", "Description" and "ButtonText".
     */
    fun getPhotoTitle(): String {
        return RemoteResource(
            screenTypePhoto,
            "Title",
            ResourcesManager.get(R.string.my_job_fragment_make_photo_working_place)
        ).value
    }

    fun getPhotoDescription(): String {
        return RemoteResource(
            screenTypePhoto,
            "Description",
            ResourcesManager.get(R.string.my_job_fragment_make_photo_working_place_first_description)
        ).value
    }

    fun getPhotoButtonText(): String {
        return RemoteResource(
            screenTypePhoto,
            "ButtonText",
            ResourcesManager.get(R.string.my_job_fragment_make_photo_dialog_button)
        ).value
    }
}
