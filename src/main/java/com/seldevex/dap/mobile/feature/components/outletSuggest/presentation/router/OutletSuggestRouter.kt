/*
 * Implements outlet-suggest navigation on the hosting activity. It can close the activity, close
 * it with a chosen outlet as the result, or move within the NavHost to address entry for a new
 * outlet.
 */
package com.seldevex.dap.mobile.feature.components.outletSuggest.presentation.router

import android.app.Activity
import android.content.Intent
import androidx.navigation.NavHostController

import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectOutlet
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.components.outletSuggest.IOutletSuggestRouter

class OutletSuggestRouter(private val activity: BaseActivity): IOutletSuggestRouter {

    override fun routBack() {
        activity.finish()
    }

    override fun routBack(outlet: ProjectOutlet) {
        val intent = Intent()
        // The caller reads the outlet back from the result intent under the "address" key.
        intent.putExtra("address", outlet)
        // The result is set before finish so that it is delivered to the caller.
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    /**
     * A new outlet starts with its address: the address search of the same NavHost.
     */
    override fun routCreateOutlet(hostController: NavHostController, brandId: Long) {
        // The brandId is placed in the route as a path segment.
        activity.safeNavigate(hostController, "OutletAddressEmpty/$brandId")
    }
}
