/*
 * Declares the operations behind the projects screen: whether the help dialog should show, loading
 * and saving banner state, paged project loading with access to a local project cache, and
 * navigation to detail, edit, create, help, settings and shift creation. Methods that take an
 * ActivityResultLauncher let the opened screen send its result back to the caller. Banner items
 * are turned into a DeeplinkRoutState by the suspending navigateLink.
 */
package com.seldevex.dap.mobile.feature.projects

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.seldevex.dap.mobile.analytics.domain.entity.EventLogicType
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData
import com.seldevex.dap.mobile.feature.components.deeplink.domain.entity.DeeplinkRoutState
import com.seldevex.dap.mobile.feature.projects.domain.entity.BannerState
import com.seldevex.dap.mobile.feature.projects.domain.entity.ProjectsEntity
import com.seldevex.dap.mobile.uikit.screens.project.data.BannerItem

interface IProjectsInteractor {
    fun checkNeedShowHelpDialog(): Boolean
    fun navigateToProjectsSettings()
    fun loadBanner(): BannerState
    fun saveBanner(id: Int)
    fun navigateHelp()
    suspend fun clearProjectsCache()
    fun updateHelpDialogState()
    fun navigateToProjectDetail(project: ProjectData, result: ActivityResultLauncher<Intent>)
    fun navigateToEditProject(project: ProjectData, result: ActivityResultLauncher<Intent>)
    fun navigateToCreateNewProject(result: ActivityResultLauncher<Intent>)
    fun getEventParams(event: EventLogicType): Map<String, String>
    /**
     * The offset, take and search text feed a paged load; the returned ProjectsEntity tells
     * success, completion or error.
     */
    suspend fun getProjects(offset: Int, take: Int, searchFilter: String): ProjectsEntity
    fun getCachedProjects(): List<ProjectData>
    fun deleteProject(deletedProjectId: Int)
    fun updateProject(project: ProjectData)
    fun navigateToCreateShift(project: ProjectData)
    suspend fun navigateLink(item: BannerItem): DeeplinkRoutState
}
