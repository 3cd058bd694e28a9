/*
 * Presentation-side mirror of the create result: either a created ProjectOutlet or an error
 * message, matched exhaustively by callers.
 */
package com.seldevex.dap.mobile.feature.project.outletCreate.domain.entity

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectOutlet

sealed class OutletCreateState {

    data class OutletCreate(val item: ProjectOutlet) : OutletCreateState()

    data class OutletCreateError(val message : String) : OutletCreateState()
}
