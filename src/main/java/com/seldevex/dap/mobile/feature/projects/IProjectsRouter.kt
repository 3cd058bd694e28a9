/*
 * Declares the navigation targets of the projects feature. Each method opens one destination. The
 * methods that take an ActivityResultLauncher start a screen whose result goes back through that
 * launcher, and the others only take a link, a project or nothing.
 */
package com.seldevex.dap.mobile.feature.projects

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData

interface IProjectsRouter {
    fun routProjectDetail(project: ProjectData, result: ActivityResultLauncher<Intent>)
    fun routProjectWizardView(result: ActivityResultLauncher<Intent>)
    fun routProjectWizardEdit(project: ProjectData, result: ActivityResultLauncher<Intent>)
    fun routAppBrowser(link: String)
    fun routBrowser(link: String)
    fun routHelp()
    fun routProjectsSetting()
    fun routProjectCreate(result: ActivityResultLauncher<Intent>)
    fun routProjectCreateEdit(project: ProjectData, result: ActivityResultLauncher<Intent>)
    fun routCreateShift(project: ProjectData)

}
