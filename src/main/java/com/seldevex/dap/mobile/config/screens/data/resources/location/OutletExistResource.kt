/*
 * Supplies the texts of the existing-outlet screen. Each of the five getters builds a new
 * RemoteResource under OUTLET_EXIST on every read, pairing a key with a local string resource, and
 * returns its value.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.location

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager.get

class OutletExistResource {

    private val screenType = RemoteScreenType.OUTLET_EXIST
    val title get() = RemoteResource(screenType, "TitleText", get(R.string.outlet_exist_title)).value
    val button get() = RemoteResource(screenType, "CreateNewOutletBar", get(R.string.outlet_exist_button)).value
    /**
     * The property name and its key differ: text reads "SubTextAdress", and outletsTitle reads
     * "SubTitleText".
     */
    val text get() = RemoteResource(screenType, "SubTextAdress", get(R.string.outlet_exist_text)).value
    val outletsTitle get() = RemoteResource(screenType, "SubTitleText", get(R.string.outlet_exist_outletTitles)).value
    val outletsShop get() = RemoteResource(screenType, "OutletsShop", get(R.string.outlet_exist_outletShop)).value


}
