/*
 * Exposes the texts of the outlet creation screen. Each of the seven getters builds a new
 * RemoteResource for OUTLET_CREATE from a key and a local string resource on every read, then
 * returns its value. The key is what gets looked up, and it need not match the property name:
 * button reads "CreateOutletBar", and hintShopNumber reads "OutletNumberField".
 */
package com.seldevex.dap.mobile.config.screens.data.resources.location

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager.get

class OutletCreateResource {

    private val screenType = RemoteScreenType.OUTLET_CREATE
    val title get() = RemoteResource(screenType, "TitleText", get(R.string.outlet_create_title)).value
    val button get() = RemoteResource(screenType, "CreateOutletBar", get(R.string.outlet_create_button)).value
    val hintAddress get() = RemoteResource(screenType, "AdressField", get(R.string.outlet_create_hintAddress)).value
    val hintName get() = RemoteResource(screenType, "OutletNameField", get(R.string.outlet_create_hintName)).value
    val hintShopNumber get() = RemoteResource(screenType, "OutletNumberField", get(R.string.outlet_create_hintShopNumber)).value
    val subtextName get() = RemoteResource(screenType, "SubtextName", get(R.string.outlet_create_subtextName)).value
    val subtextNumber get() = RemoteResource(screenType, "SubtextNumber", get(R.string.outlet_create_subtextNumber)).value
}
