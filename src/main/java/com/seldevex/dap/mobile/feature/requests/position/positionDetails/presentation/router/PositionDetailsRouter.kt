/*
 * Returns a chosen Position to the details fragment as a fragment result, then navigates up inside
 * the positions activity.
 */
package com.seldevex.dap.mobile.feature.requests.position.positionDetails.presentation.router

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.NavHostFragment

import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.Position
import com.seldevex.dap.mobile.feature.requests.position.positionDetails.IPositionDetailsRouter
import com.seldevex.dap.mobile.feature.requests.position.positionDetails.presentation.view.PositionDetailsFragment
import com.seldevex.dap.mobile.feature.requests.position.positionsList.PositionsActivity
import com.seldevex.dap.mobile.helpers.extensions.positionsNavController

class PositionDetailsRouter(
    private val activity: PositionsActivity
) : IPositionDetailsRouter {

    /**
     * If no NavHostFragment or no PositionDetailsFragment is found, the safe calls skip the result
     * silently but navigation still happens. bundleOf throws unless Position is a Bundle-storable
     * type.
     */
    override fun routBack(position: Position) {
        // Hand the chosen position back to the details screen before leaving
        activity.supportFragmentManager.fragments.firstOrNull { fragment -> fragment is NavHostFragment }
            ?.childFragmentManager?.fragments?.firstOrNull { fragment -> fragment is PositionDetailsFragment }
            ?.setFragmentResult(
                "CHANGE_POSITION_REQUEST_KEY",
                bundleOf("position" to position)
            )
        // Runs after the lookup, so the fragment is searched before the back stack changes.
        activity.positionsNavController().navigateUp()
    }
}
