/*
 * Builds the display data for the outlet-exists screen by merging fixed texts from an
 * OutletExistResource with the caller's address and outlet list.
 */
package com.seldevex.dap.mobile.feature.project.outletExist.presentation.provider

import com.seldevex.dap.mobile.config.screens.data.resources.location.OutletExistResource
import com.seldevex.dap.mobile.feature.project.outletExist.presentation.view.data.OutletExistScreenItem
import com.seldevex.dap.mobile.uikit.screens.project.data.OutletSuggestItem
import javax.inject.Inject

class OutletExistStringProvider @Inject constructor() {

    /**
     * Created once per provider, so every getScreenItem call reads its texts from this same
     * resource object.
     */
    private val resource = OutletExistResource()

    fun getScreenItem(address: String, outlets: List<OutletSuggestItem>): OutletExistScreenItem {
        return OutletExistScreenItem(
            title = resource.title,
            address = address,
            text = resource.text,
            outletsTitle = resource.outletsTitle,
            outletsShop = resource.outletsShop,
            outlets = outlets,
            button = resource.button
        )
    }
}
