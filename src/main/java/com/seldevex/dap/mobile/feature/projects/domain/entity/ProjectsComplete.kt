/*
 * A ProjectsEntity variant holding a project list, distinguished from Projects by type.
 */
package com.seldevex.dap.mobile.feature.projects.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData

data class ProjectsComplete(
    val projects: List<ProjectData>
) : ProjectsEntity()
