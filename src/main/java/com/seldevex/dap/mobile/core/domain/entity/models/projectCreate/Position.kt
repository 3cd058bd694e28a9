/*
 * Position data joining an id, name and CategoryItem with an optional employee, required documents
 * and description wizard, which convertToShort strips down.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.projectCreate

import com.seldevex.dap.mobile.core.domain.entity.models.project.DescriptionWizard
import com.seldevex.dap.mobile.core.domain.entity.models.user.UserData

data class Position(
    val id: Int,
    val name: String,
    val category: CategoryItem,
    val employee: UserData? = null,
    val requirementDocuments: List<RequirementDocument>? = emptyList(),
    var descriptionWizard: DescriptionWizard? = null
) {
    /**
     * Passes only id, name, category and requirementDocuments to ShortPosition; employee and
     * descriptionWizard are dropped.
     */
    fun convertToShort() = ShortPosition(
        id = id, name = name, category = category, requirementDocuments = requirementDocuments
    )
}
