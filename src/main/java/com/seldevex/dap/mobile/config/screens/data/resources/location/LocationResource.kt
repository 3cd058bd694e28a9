/*
 * Builds two bottom sheet models: one for the NoGeo case and one for the FarForOutlet case.
 * Private getters each fetch one text by key under the matching screen type, passing a local
 * string resource to RemoteResource. Each public SheetItem combines four of those texts with a
 * local drawable and a SheetType. Unlike the getter-based properties in the other files, both
 * SheetItems are plain initialized vals, so their texts are read once, when a LocationResource is
 * constructed.
 */
package com.seldevex.dap.mobile.config.screens.data.resources.location

import com.seldevex.dap.mobile.R
import com.seldevex.dap.mobile.config.screens.data.resources.RemoteResource
import com.seldevex.dap.mobile.core.domain.entity.enums.RemoteScreenType
import com.seldevex.dap.mobile.core.utils.ResourcesManager.get
import com.seldevex.dap.mobile.uikit.sheets.data.SheetItem
import com.seldevex.dap.mobile.uikit.sheets.data.SheetType

class LocationResource {

    /**
     * Property initializers run top to bottom. These two fields must stay above both SheetItem
     * initializers, because the getters read them while those items are built. Below them, the
     * fields would still be unassigned at that point.
     */
    private val screenTypeNoGeo = RemoteScreenType.BOTTOM_SHEET_NO_GEO
    private val screenTypeFarForOutlet = RemoteScreenType.BOTTOM_SHEET_FAR_FOR_OUTLET

    private val getNoGeoTitleText get() = RemoteResource(screenTypeNoGeo,"TitleText", get(R.string.bottom_sheet_no_geo_title_text)).value
    private val getNoGeoText get() = RemoteResource(screenTypeNoGeo,"Text", get(R.string.bottom_sheet_no_geo_text)).value
    private val getNoGeoGeoButtonText get() = RemoteResource(screenTypeNoGeo,"GeoButtonText", get(R.string.bottom_sheet_no_geo_geo_button_text)).value
    private val getNoGeoSupportButtonText get() = RemoteResource(screenTypeNoGeo,"SupportButtonText", get(R.string.bottom_sheet_no_geo_support_button_text)).value
    /**
     * Built once at construction and never recomputed. To pick up values read later, a caller
     * needs a new LocationResource. The main button takes the geo button text, and the additional
     * button takes the support button text.
     */
    val noGeoSheetItem = SheetItem(
        title = getNoGeoTitleText,
        text = getNoGeoText,
        buttonMain = getNoGeoGeoButtonText,
        buttonAdditional = getNoGeoSupportButtonText,
        localImage = R.drawable.ic_geo_image,
        type = SheetType.NoGeo
    )

    private val getFarForOutletTitleText get() = RemoteResource(screenTypeFarForOutlet,"TitleText", get(R.string.bottom_sheet_far_for_outlet_title_text)).value
    private val getFarForOutletText get() = RemoteResource(screenTypeFarForOutlet,"Text", get(R.string.bottom_sheet_far_for_outlet_text)).value
    private val getFarForOutletOkButtonText get() = RemoteResource(screenTypeFarForOutlet,"OkButtonText", get(R.string.bottom_sheet_far_for_outlet_ok_button_text)).value
    private val getFarForOutletSupportButtonText get() = RemoteResource(screenTypeFarForOutlet,"SupportButtonText", get(R.string.bottom_sheet_far_for_outlet_support_button_text)).value
    /**
     * Built the same way as noGeoSheetItem. The main button takes the OK text, and the additional
     * button takes the support text.
     */
    val farForOutletSheetItem = SheetItem(
        title = getFarForOutletTitleText,
        text = getFarForOutletText,
        buttonMain = getFarForOutletOkButtonText,
        buttonAdditional = getFarForOutletSupportButtonText,
        localImage = R.drawable.ic_map_image,
        type = SheetType.FarForOutlet
    )
}
