/*
 * Failed ProjectCreateEntity result carrying the error message as text.
 */
package com.seldevex.dap.mobile.feature.project.projectRequirements.domain.entity

data class ProjectCreateError(val message: String) : ProjectCreateEntity()
