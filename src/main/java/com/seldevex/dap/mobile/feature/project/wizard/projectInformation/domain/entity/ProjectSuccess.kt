/*
 * Outcome of a successful project load, wrapping the loaded project data.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectInformation.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData

data class ProjectSuccess(
    val projectData: ProjectData
) : ProjectEntity()
