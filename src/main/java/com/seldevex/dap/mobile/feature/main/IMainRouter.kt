/*
 * Lists the main feature's navigation targets: start, push intents, projects, role-based help,
 * phone calls, link copying, tutorials, support, the start/stop QR screen, and exit.
 */
package com.seldevex.dap.mobile.feature.main

import android.content.Intent
import com.seldevex.dap.mobile.core.domain.entity.enums.UserRole
import com.seldevex.dap.mobile.uikit.dialogs.tutorial.data.TutorialsData

interface IMainRouter {
    fun routToStart()
    fun openPush(intent: Intent)
    fun routProject(projectId: Int)
    fun routHelp(role: UserRole)
    fun routMakeCall(phone: String)
    fun exit()
    fun routCopyLink(link: String)
    fun routTutorial(item: TutorialsData)
    fun routSupport()
    fun routStartStopQr()
}
