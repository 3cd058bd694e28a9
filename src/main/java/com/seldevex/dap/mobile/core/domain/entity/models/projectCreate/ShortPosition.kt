/*
 * Compact position made of id, name and category, with optional requirement documents and a
 * description wizard.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.projectCreate

import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard

/**
 * requirementDocuments is nullable yet defaults to an empty list, so readers must handle both null
 * and empty.
 */
data class ShortPosition(
    val id: Int,
    val name: String,
    val category: CategoryItem,
    val requirementDocuments: List<RequirementDocument>? = emptyList(),
    var descriptionWizard: DescriptionWizard? = null,
)
