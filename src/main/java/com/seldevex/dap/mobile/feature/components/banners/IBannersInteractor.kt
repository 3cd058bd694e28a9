/*
 * Supplies banner data for the UI: the offers banners block and an optional client banner that may
 * be null.
 */
package com.seldevex.dap.mobile.feature.components.banners

import com.seldevex.dap.mobile.uikit.block.data.OffersBanners
import com.seldevex.dap.mobile.uikit.screens.project.data.BannerItem

interface IBannersInteractor {
    fun getBanners(): OffersBanners
    fun getClientBanner(): BannerItem?
}
