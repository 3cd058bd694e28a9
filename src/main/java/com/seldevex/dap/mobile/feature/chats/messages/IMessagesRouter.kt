/*
 * Lists the screens that can be reached from messages: passport, profile, documents, categories,
 * payment info, an active or completed activity, a vacancy, a fiscal notification and a tutorial.
 * Only the tutorial and back routes receive a NavHostController as a parameter.
 */
package com.seldevex.dap.mobile.feature.chats.messages

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.enums.VacancyState
import com.seldevex.dap.mobile.core.domain.entity.models.requests.ActivityRequestData
import com.seldevex.dap.mobile.feature.fns.notification.presentation.view.data.FiscalNotificationItem

interface IMessagesRouter {

    fun routPassport()

    fun routProfile()

    fun routDocuments()

    fun routCategories()

    fun routPaymentInfo()

    fun routActiveJob(data: ActivityRequestData)

    fun routCompletedActivity(activityId: Int)

    fun routFNSNotification (
        message: FiscalNotificationItem
    )

    fun routTutorial (
        item: String,
        hostController: NavHostController,
    )


    fun routBack(hostController: NavHostController)

    fun routVacancy(id: Int, state: VacancyState)

}
