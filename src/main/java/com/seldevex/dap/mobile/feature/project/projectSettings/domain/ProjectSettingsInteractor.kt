/*
 * Passes project filter reads and writes straight to StorageManager and back navigation to the
 * injected router.
 */
package com.seldevex.dap.mobile.feature.project.projectSettings.domain

import com.seldevex.dap.mobile.core.domain.entity.models.filter.ProjectsFilterData
import com.seldevex.dap.mobile.feature.project.projectSettings.IProjectSettingsInteractor
import com.seldevex.dap.mobile.feature.project.projectSettings.IProjectSettingsRouter
import com.seldevex.dap.mobile.storage.domain.StorageManager
import javax.inject.Inject

class ProjectSettingsInteractor @Inject constructor(
    private val router: IProjectSettingsRouter,
    private val storageManager: StorageManager
) : IProjectSettingsInteractor {

    override fun getProjectsFilter(): ProjectsFilterData {
        return storageManager.getProjectsFilter()
    }

    override fun saveProjectsFilter(filterData: ProjectsFilterData) {
        storageManager.saveProjectsFilter(filterData)
        // Saving doubles as leaving: the router goes back only after the write call returns.
        goBack()
    }

    /**
     * Also used by saveProjectsFilter, so any change here affects both exits.
     */
    override fun goBack() {
        router.routBack()
    }
}
