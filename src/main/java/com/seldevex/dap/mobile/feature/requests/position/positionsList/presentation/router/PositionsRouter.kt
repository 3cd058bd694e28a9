/*
 * Carries out interactor navigation on the hosting PositionsActivity. A plain back finishes the
 * activity. A back with a position finishes it with a RESULT_OK intent that holds the position
 * under "position". Opening a position moves the activity's nested nav controller to the details
 * fragment.
 */
package com.seldevex.dap.mobile.feature.requests.position.positionsList.presentation.router

import android.app.Activity
import android.content.Intent
import androidx.core.os.bundleOf
import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.core.domain.entity.models.simpleEntities.Position
import com.seldevex.dap.mobile.feature.requests.position.positionsList.IPositionsRouter
import com.seldevex.dap.mobile.feature.requests.position.positionsList.PositionsActivity
import com.seldevex.dap.mobile.helpers.extensions.positionsNavController

class PositionsRouter(private val activity: PositionsActivity): IPositionsRouter {

    override fun routBack() {
        activity.finish()
    }

    override fun routBack(position: Position) {
        // Возвращаем месторождение ОБРАТНО в Activity
        val result = Intent().apply { putExtra("position", position) }
        // The result must be set before finish so that the caller receives the position.
        activity.setResult(Activity.RESULT_OK, result)
        activity.finish() // Закрываем Activity
    }

    override fun routPosition(position: Position) {
        // The argument key "position" is the same key that routBack uses for the intent extra.
        activity.positionsNavController().navigate(
            resId = R.id.positionDetailsFragment,
            args = bundleOf(
                "position" to position
            )
        )
    }
}
