/*
 * Builds the create-outlet screen's text bundle by copying the resource's title, button, hint and
 * subtext values into an OutletCreateScreenItem. It has no dependencies, so injection just
 * constructs it.
 */
package com.seldevex.dap.mobile.feature.project.outletCreate.presentation.provider

import com.seldevex.dap.mobile.config.screens.data.resources.location.OutletCreateResource
import com.seldevex.dap.mobile.feature.project.outletCreate.presentation.view.data.OutletCreateScreenItem
import javax.inject.Inject

class OutletCreateStringProvider @Inject constructor() {

    /**
     * Created once per provider instance, so repeated getScreenItem calls read the same resource
     * object.
     */
    private val resource = OutletCreateResource()

    fun getScreenItem() : OutletCreateScreenItem {
        return OutletCreateScreenItem(
            title = resource.title,
            button = resource.button,
            hintAddress = resource.hintAddress,
            hintName = resource.hintName,
            subtextName = resource.subtextName,
            hintShopNumber = resource.hintShopNumber,
            subtextNumber = resource.subtextNumber
        )
    }
}
