/*
 * Positions screen state carrying the Position items to display.
 */
package com.seldevex.dap.mobile.feature.requests.position.positionsList.presentation.viewModel

import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.Position

data class SetupPositions(val items: List<Position>) : PositionsViewModelState()
