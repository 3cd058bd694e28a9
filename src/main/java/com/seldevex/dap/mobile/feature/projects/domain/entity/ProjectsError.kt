/*
 * Error result among the projects entities, holding its message.
 */
package com.seldevex.dap.mobile.feature.projects.domain.entity

data class ProjectsError(val message: String) : ProjectsEntity()
