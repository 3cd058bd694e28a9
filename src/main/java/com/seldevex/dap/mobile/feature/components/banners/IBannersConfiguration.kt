/*
 * Read-only view of banner configuration: the general Banners object plus a list of client banner
 * items.
 */
package com.seldevex.dap.mobile.feature.components.banners

import com.seldevex.dap.mobile.core.domain.entity.models.configuration.Banners
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.ClientBannerItem

interface IBannersConfiguration {
    val banners: Banners
    val clientBanners: List<ClientBannerItem>
}
