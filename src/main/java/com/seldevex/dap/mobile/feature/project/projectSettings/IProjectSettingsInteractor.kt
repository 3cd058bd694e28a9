/*
 * Contract for project settings logic: read or save the stored projects filter, and navigate back.
 */
package com.seldevex.dap.mobile.feature.project.projectSettings

import com.seldevex.dap.mobile.core.domain.entity.models.filter.ProjectsFilterData

interface IProjectSettingsInteractor {
    fun goBack()
    fun getProjectsFilter(): ProjectsFilterData
    fun saveProjectsFilter(filterData: ProjectsFilterData)
}
