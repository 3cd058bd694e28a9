/*
 * Implements IOutletCreateRouter's two exits from outlet creation. One returns to the previous
 * navigation destination with a picked address. The other finishes the hosting activity with the
 * created outlet as its result.
 */
package com.seldevex.dap.mobile.feature.project.outletCreate.presentation.router

import android.app.Activity
import android.content.Intent

import com.seldevex.dap.mobile.core.domain.entity.models.address.Address
import com.seldevex.dap.mobile.core.domain.entity.models.project.ProjectOutlet
import com.seldevex.dap.mobile.core.ui.BaseActivity
import com.seldevex.dap.mobile.feature.project.outletCreate.IOutletCreateRouter

import androidx.navigation.NavHostController

class OutletCreateRouter(
    private val activity: BaseActivity
) : IOutletCreateRouter {

    override fun routBack(hostController: NavHostController, address: Address) {
        // Both values are written into the previous back-stack entry's SavedStateHandle before
        // navigateUp, so that destination can read them once it resumes. With no previous entry,
        // the safe calls skip both writes.
        hostController
            .previousBackStackEntry
            ?.savedStateHandle
            ?.set("BACK_REQUEST_KEY", true)
        hostController
            .previousBackStackEntry
            ?.savedStateHandle
            ?.set("address", address)
        hostController.navigateUp()
    }

    override fun routProject(outlet: ProjectOutlet) {
        val intent = Intent()
        // The whole ProjectOutlet is stored under the key "address", so the caller reading the
        // activity result must use that key.
        intent.putExtra("address", outlet)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
