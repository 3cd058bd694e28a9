/*
 * Carries out the three exits from the outlet-exists screen: going back within the navigation
 * graph, returning a chosen outlet to whoever started the activity, or opening the outlet creation
 * route.
 */
package com.seldevex.dap.mobile.feature.project.outletExist.presentation.router

import android.app.Activity
import android.content.Intent
import androidx.navigation.NavHostController
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectOutlet
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.project.outletExist.IOutletExistRouter

class OutletExistRouter(
    private val activity: BaseActivity
) : IOutletExistRouter {

    override fun routBack(hostController: NavHostController) {
        // Tell the previous screen that it was returned to via back navigation
        hostController.previousBackStackEntry?.savedStateHandle?.set("BACK_REQUEST_KEY", true)
        // The flag must be written before navigateUp, because afterwards previousBackStackEntry
        // would refer to a different entry.
        hostController.navigateUp()
    }

    override fun routProject(outlet: ProjectOutlet) {
        val intent = Intent()
        intent.putExtra("address", outlet)
        // The outlet is returned under the "address" extra with RESULT_OK, and finish closes the
        // activity so the caller receives the result.
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    override fun routCreateOutlet(hostController: NavHostController, brandId: Long, addressId: String) {
        // The route embeds both ids as path segments, e.g. brandId 5 and addressId "a1" give
        // "OutletEmpty/5/a1".
        activity.safeNavigate(
            hostController = hostController,
            route = "OutletEmpty/$brandId/$addressId"
        )
    }
}
