/*
 * Implements the interactor by passing the selected position straight to the injected router.
 */
package com.seldevex.dap.mobile.feature.requests.position.positionDetails.domain

import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.Position
import com.seldevex.dap.mobile.feature.requests.position.positionDetails.IPositionDetailsInteractor
import com.seldevex.dap.mobile.feature.requests.position.positionDetails.IPositionDetailsRouter
import javax.inject.Inject

class PositionDetailsInteractor @Inject constructor(
    private val router: IPositionDetailsRouter
) : IPositionDetailsInteractor {
    /**
     * No checks or transforms here; the router alone decides how the position is returned and
     * navigated.
     */
    override fun selectPosition(position: Position) {
        router.routBack(position)
    }
}
