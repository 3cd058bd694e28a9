/*
 * Failed ProjectRequirementsEntity result carrying the error message as text.
 */
package com.seldevex.dap.mobile.feature.project.projectRequirements.domain.entity

data class ProjectRequirementsError(val message: String) : ProjectRequirementsEntity()
