/*
 * Sealed result of creating an outlet: the created ProjectOutlet or an error message, so callers
 * branch exhaustively.
 */
package com.seldevex.dap.mobile.feature.project.outletCreate.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectOutlet

sealed class OutletCreateEntity {
    data class OutletCreate(val item: ProjectOutlet) : OutletCreateEntity()
    data class OutletCreateError(val message : String) : OutletCreateEntity()
}
