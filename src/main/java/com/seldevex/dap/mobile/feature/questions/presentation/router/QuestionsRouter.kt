/*
 * Turns navigation requests into activity actions or NavHostController routes: routBack() finishes
 * the whole activity, while controller-taking methods stay in the nav graph, e.g.
 * routTutorial("x") navigates to "Tutorial/x".
 */
package com.seldevex.dap.mobile.feature.questions.presentation.router

import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.questions.IQuestionsRouter
import com.seldevex.dap.mobile.feature.support.chat.SupportActivity

class QuestionsRouter(
    private val activity: BaseActivity
) : IQuestionsRouter {
    override fun routSupportBottomNav() {
        activity.startActivity(SupportActivity.newIntent(activity))
    }
    override fun routBack() {
        activity.finish()
    }
    override fun routSupport(hostController: NavHostController) {
        activity.safeNavigate(hostController, "SupportChat")
    }
    override fun routBack(hostController: NavHostController) {
        // The flag is set on the previous entry before navigateUp, because after it that entry
        // becomes current and previousBackStackEntry no longer points to it; with no previous
        // entry the safe calls skip it.
        hostController.previousBackStackEntry?.savedStateHandle?.set("BACK_REQUEST_KEY", true)
        hostController.navigateUp()
    }
    override fun routCopyLink(link: String) {
        activity.openCopyLink(link)
    }
    override fun routTutorial(item: String, hostController: NavHostController) {
        activity.safeNavigate(hostController, "Tutorial/$item")
    }
}
