/*
 * Successful requirements result holding the list of requirement items.
 */
package com.seldevex.dap.mobile.feature.project.projectRequirements.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectRequirementItem

data class ProjectRequirements(val items: List<ProjectRequirementItem>) : ProjectRequirementsEntity()
