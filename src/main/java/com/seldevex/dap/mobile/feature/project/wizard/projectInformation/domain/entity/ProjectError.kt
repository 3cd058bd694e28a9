/*
 * Error result among the project entities, holding its message.
 */
package com.seldevex.dap.mobile.feature.project.wizard.projectInformation.domain.entity

data class ProjectError(val message: String) : ProjectEntity()
