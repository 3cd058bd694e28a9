/*
 * Carries a project list as one variant of ProjectsEntity.
 */
package com.seldevex.dap.mobile.feature.projects.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectData

data class Projects(val projects: List<ProjectData>): ProjectsEntity()
