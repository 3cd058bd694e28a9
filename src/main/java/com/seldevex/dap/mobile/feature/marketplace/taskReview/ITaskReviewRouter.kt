/*
 * Declares the navigation targets of the task review flow: back, filtered back, calendar event,
 * tutorial, self-employment link, support and link copying, several overloaded to accept a
 * NavHostController.
 */
package com.seldevex.dap.mobile.feature.marketplace.taskReview

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData

interface ITaskReviewRouter {

    fun routBack()
    fun routBackFiltered()
    fun routBack(hostController: NavHostController)

    /**
     * Takes the calendar event as separate plain fields, so callers must unpack the vacancy before
     * routing.
     */
    fun routCalendar(startTime: Long, endTime: Long, title: String, description: String, location: String)

    fun routTutorial(item: TutorialsData)

    fun routTutorial(code: String, hostController: NavHostController)

    fun routSelfEmploymentLink(selfLink: String)
    fun routSelfEmploymentLink(selfLink: String, controller: NavHostController)

    fun routSupport()

    fun routCopyLink(link: String)

}
