/*
 * Implements IMessagesRouter by turning each navigation request into an action on the hosting
 * BaseActivity. Most routes start another activity from an intent built by that screen's newIntent
 * factory, forwarding any id, state, request data or notification item. routProfile finishes the
 * current activity instead, routTutorial moves within a navigation graph through safeNavigate, and
 * routBack pops the given NavHostController. The only state is the activity reference, which is
 * used as both the Context for intents and the launcher.
 */
package com.seldevex.dap.mobile.feature.chats.messages.presentation.router

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.enums.VacancyState
import com.seldevex.dap.mobile.core.domain.entity.models.requests.ActivityRequestData
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.chats.messages.IMessagesRouter
import com.seldevex.dap.mobile.feature.fns.notification.presentation.view.FiscalNotificationActivity
import com.seldevex.dap.mobile.feature.fns.notification.presentation.view.data.FiscalNotificationItem
import com.seldevex.dap.mobile.feature.payments.paymentInfo.info.PaymentInfoActivity
import com.seldevex.dap.mobile.feature.profile.documents.passportData.PassportDataActivity
import com.seldevex.dap.mobile.feature.profile.documents.profileDocumentList.presentation.ui.ProfileDocumentListActivity
import com.seldevex.dap.mobile.feature.requests.vacancyItem.presentation.view.ActivityRequestsItem
import com.seldevex.dap.mobile.feature.selectCategory.presentation.SelectCategoryActivity
import com.seldevex.dap.mobile.feature.vacancyItem.ActivityVacancyItem
import com.seldevex.dap.mobile.feature.work.workCompleted.CompletedWorkActivity

class MessagesRouter(
    private val activity: BaseActivity
) : IMessagesRouter {

    override fun routVacancy(id: Int, state: VacancyState) {
        activity.startActivity(ActivityVacancyItem.newIntent(activity, id, state))
    }

    override fun routActiveJob(data: ActivityRequestData) {
        activity.startActivity(ActivityRequestsItem.newIntent(activity, data))
    }

    override fun routCompletedActivity(activityId: Int) {
        activity.startActivity(CompletedWorkActivity.newIntent(activity, activityId))
    }

    override fun routCategories() {
        activity.startActivity(SelectCategoryActivity.newIntent(activity))
    }

    override fun routPassport() {
        activity.startActivity(PassportDataActivity.newIntent(activity))
    }

    override fun routDocuments() {
        activity.startActivity(ProfileDocumentListActivity.newIntent(activity))
    }

    override fun routPaymentInfo() {
        activity.startActivity(PaymentInfoActivity.newIntent(activity))
    }

    /**
     * Nothing is started here: finishing the current activity returns the user to whichever screen
     * lies beneath it in the task.
     */
    override fun routProfile() {
        activity.finish()
    }

    override fun routTutorial(item: String, hostController: NavHostController) {
        // The route string is "Tutorial/" followed by the item, so an item "blocked" gives
        // "Tutorial/blocked". It only resolves if the graph behind hostController registers a
        // matching Tutorial destination.
        activity.safeNavigate(hostController, "Tutorial" + "/" + item)
    }

    override fun routFNSNotification(message: FiscalNotificationItem) {
        activity.startActivity(FiscalNotificationActivity.newIntent(activity, message))
    }

    override fun routBack(hostController: NavHostController) {
        // The Boolean result of navigateUp, which is false when there is nothing to pop, is
        // discarded.
        hostController.navigateUp()
    }
}
