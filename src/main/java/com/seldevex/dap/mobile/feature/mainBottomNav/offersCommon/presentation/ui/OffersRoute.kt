/*
 * Enumerates seven route entries, each paired with a fixed lowercase snake_case string held in its
 * tag property.
 */
package com.seldevex.dap.mobile.feature.mainBottomNav.offersCommon.presentation.ui

enum class OffersRoute(val tag: String) {
    OFFERS("offers"),
    FILTERS("filters"),
    CATEGORY_FILTERS("category_filters"),
    BRAND_FILTERS("brand_filters"),
    MALL_FILTERS("mall_filters"),
    REGION_FILTERS("region_filters"),
    FAVORITE("favorite");

    companion object
}
