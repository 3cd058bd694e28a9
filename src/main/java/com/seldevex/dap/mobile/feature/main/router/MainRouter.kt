/*
 * Turns the main screen's IMainRouter commands into Android actions on the ActivityMainPersonal it
 * holds. It starts activities through their intents, shows the tutorial dialog, or hands calls,
 * support and link copying to the activity's own helpers. Because every method uses the held
 * activity, the router is only usable while that activity is alive.
 */
package com.seldevex.dap.mobile.feature.main.router

import android.content.Intent
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.feature.clientTasksList.ClientTaskListActivity
import com.seldevex.dap.mobile.feature.launch.LaunchActivity
import com.seldevex.dap.mobile.feature.main.ActivityMainPersonal
import com.seldevex.dap.mobile.feature.main.IMainRouter
import com.seldevex.dap.mobile.feature.questions.QuestionsActivity
import com.seldevex.dap.mobile.feature.startStopTaskByQr.StartStopTaskByQrActivity
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.TutorialDialog
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData

internal class MainRouter(private val activity: ActivityMainPersonal) : IMainRouter {

    override fun openPush(intent: Intent) {
        activity.startActivity(intent)
    }

    override fun routToStart() {
        val intent = Intent(activity, LaunchActivity::class.java)
        // The boolean "logout" extra tells LaunchActivity why it was opened; exit sends "exit"
        // instead with the same flags.
        intent.putExtra("logout", true)
        // CLEAR_TOP removes activities above an existing LaunchActivity, and SINGLE_TOP reuses
        // that instance instead of creating another.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.startActivity(intent)
        // Finishing removes this screen, so Back cannot return to it.
        activity.finish()
    }

    override fun routMakeCall(phone: String) {
        activity.openCallLink(phone)
    }

    override fun exit() {
        val intent = Intent(activity, LaunchActivity::class.java)
        intent.putExtra("exit", true)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        activity.startActivity(intent)
        activity.finish()
    }

    override fun routProject(projectId: Int) {
        val intent = ClientTaskListActivity.newIntent(
            context = activity,
            projectId = projectId
        )
        activity.startActivity(intent)
    }

    override fun routHelp(role: UserRole) {
        activity.startActivity(
            QuestionsActivity.newIntent(
                context = activity,
                role = role
            )
        )
    }

    override fun routStartStopQr() {
        activity.startActivity(StartStopTaskByQrActivity.newInstance(activity))
    }

    override fun routTutorial(item: TutorialsData) {
        // Shown through the activity's support fragment manager under the "TutorialDialog" tag.
        TutorialDialog.newInstance(item)
            .show(activity.supportFragmentManager, "TutorialDialog")
    }

    override fun routSupport() {
        activity.showSupport()
    }

    override fun routCopyLink(link: String) = activity.openCopyLink(link)
}
