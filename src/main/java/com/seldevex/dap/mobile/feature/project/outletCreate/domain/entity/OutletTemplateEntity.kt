/*
 * Result of loading an outlet template: the ProjectOutletTemplate on success or an error message,
 * matched exhaustively as a sealed class.
 */
package com.seldevex.dap.mobile.feature.project.outletCreate.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectOutletTemplate

sealed class OutletTemplateEntity {
    data class OutletTemplate(val item: ProjectOutletTemplate) : OutletTemplateEntity()
    data class OutletTemplateError(val message : String) : OutletTemplateEntity()
}
