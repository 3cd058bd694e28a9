/*
 * Requirement document with a numeric id and a name, defaulting to 0 and empty.
 */
package com.seldevex.dap.mobile.core.domain.entity.models.projectCreate

data class RequirementDocument(
    var id: Int = 0,
    var nameRequirementDocument: String = ""
)
