/*
 * Supplies display content for the task-review screen and its withdraw-money tutorial dialog.
 * screenItem copies the title, text and calendar button from a task-review resource. tutorialItem
 * wraps a fixed list of five tutorial steps with a title and close button read through the
 * injected Context. The two resource objects are created once per provider and reused by every
 * call.
 */
package com.seldevex.dap.mobile.feature.marketplace.taskReview.presentation.provider

import android.content.Context

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.howToWithdrawMoney.HowToWithdrawMoneyResource
import com.seldevex.dap.mobile.config.screens.data.resources.task.AvailableTasksTaskReviewResource
import com.seldevex.dap.mobile.core.utils.ResourcesManager
import com.seldevex.dap.mobile.feature.marketplace.taskReview.presentation.ui.data.TaskReviewScreenViewModelItem
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.RoutMode
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialItem
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData
import javax.inject.Inject

class TaskReviewStringProvider @Inject constructor(private val context: Context) {

    /**
     * Supplies the subtitles and texts for each of the five tutorial steps.
     */
    private val withdrawMoneyResource = HowToWithdrawMoneyResource()

    private val taskReviewResource = AvailableTasksTaskReviewResource()

    /**
     * Builds a new item on each call, reading all three strings from the same resource.
     */
    fun screenItem(): TaskReviewScreenViewModelItem =
        TaskReviewScreenViewModelItem(
            title = taskReviewResource.getTitle(),
            text = taskReviewResource.getText(),
            calendarButton = taskReviewResource.getCalendarButton()
        )

    /**
     * The default RoutMode.Default is passed through unchanged as routMode, so callers only pass
     * it to change routing.
     */
    fun tutorialItem(routeMode: RoutMode = RoutMode.Default): TutorialsData =
        TutorialsData(
            items = getWithdrawTutorialItems(),
            title = context.getString(R.string.fragment_tutorial_withdraw_title),
            button = context.getString(R.string.fragment_tutorial_withdraw_close_button),
            routMode = routeMode
        )

    /**
     * This is a hard-coded constant, not a string resource, so it stays the same for every locale.
     */
    fun selfLink(): String = "https://company.example/page/samozanyatye"

    /**
     * Delegates to getFNSItems, so the tutorial always shows that same five-step list.
     */
    private fun getWithdrawTutorialItems(): ArrayList<TutorialItem> {
        return getFNSItems()
    }

    /**
     * Returns a fresh list in fixed order. Steps 1–3 and 5 each carry an image. Step 4 has no
     * image and carries two links read through ResourcesManager, not through the injected Context.
     */
    private fun getFNSItems(): ArrayList<TutorialItem> {
        return arrayListOf(
            TutorialItem(
                withdrawMoneyResource.subtitle1,
                withdrawMoneyResource.text1,
                image = R.drawable.ic_tutorial_wallet_image_one
            ),
            TutorialItem(
                withdrawMoneyResource.subtitle2,
                withdrawMoneyResource.text2,
                image = R.drawable.ic_tutorial_wallet_image_two
            ),
            TutorialItem(
                withdrawMoneyResource.subtitle3,
                withdrawMoneyResource.text3,
                image = R.drawable.ic_tutorial_wallet_image_three
            ),
            TutorialItem(withdrawMoneyResource.subtitle4, withdrawMoneyResource.text4, links = arrayListOf(
                ResourcesManager.get(R.string.fragment_tutorial_fns_withdraw_self_employment_link),
                ResourcesManager.get(R.string.fragment_tutorial_fns_withdraw_partnership_deeplink),
            )),
            TutorialItem(
                withdrawMoneyResource.subtitle5,
                withdrawMoneyResource.text5,
                image = R.drawable.ic_tutorial_wallet_image_done
            )
        )
    }

    companion object
}
