/*
 * Declares the use cases behind the task review screen: a suspending load that turns a vacancy id
 * into a TaskReviewState, and navigation calls driven by screen items or links.
 */
package com.seldevex.dap.mobile.feature.marketplace.taskReview

import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.feature.marketplace.taskReview.domain.entity.TaskReviewState
import com.seldevex.dap.mobile.uikit.screens.taskReview.data.TaskReviewBlockItem
import com.seldevex.dap.mobile.uikit.screens.taskReview.data.TaskReviewItem

interface ITaskReviewInteractor {

    suspend fun getVacancyById(id: Int): TaskReviewState
    fun goToCalendar(vacancy: TaskReviewItem)
    fun goToCopyLink(link: String)
    fun goToTutorial(item: TaskReviewBlockItem)
    /**
     * Overloads that take a NavHostController let a caller navigate through a given controller
     * instead of the default route.
     */
    fun goToTutorial(item: TaskReviewBlockItem, controller: NavHostController)
    fun goSupport()
    fun goBack(controller: NavHostController)
    fun goBack()
    fun goBackFiltered()

}
