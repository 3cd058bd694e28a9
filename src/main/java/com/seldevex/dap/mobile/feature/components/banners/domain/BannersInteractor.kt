/*
 * Turns the injected banner configuration into view data. Offer banners are mapped one to one,
 * keeping their position. The client banner is chosen by ranking configured client banners by date
 * and asking the storage manager whether each one should be shown for the stored user's phone.
 */
package com.seldevex.dap.mobile.feature.components.banners.domain

import com.seldevex.dap.mobile.core.domain.entity.models.configuration.Banner
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.Banners
import com.seldevex.dap.mobile.core.ui.mapping.MapToView
import com.seldevex.dap.mobile.feature.components.banners.IBannersConfiguration
import com.seldevex.dap.mobile.feature.components.banners.IBannersInteractor
import com.seldevex.dap.mobile.storage.domain.StorageManager
import com.seldevex.dap.mobile.uikit.block.data.OffersBanners
import com.seldevex.dap.mobile.uikit.block.data.OffersListBanner
import com.seldevex.dap.mobile.uikit.screens.project.data.BannerItem
import javax.inject.Inject

class BannersInteractor @Inject constructor(
    private val configuration: IBannersConfiguration,
    private val storageManager: StorageManager,
    private val mapToView: MapToView
) : IBannersInteractor {

    /**
     * Null image or link values become empty strings in the mapped items, so the view never
     * receives nulls.
     */
    override fun getBanners(): OffersBanners = configuration.banners.mapToOfferBanners()

    /**
     * Returns null when there are no client banners or none passes needShowBanner.
     */
    override fun getClientBanner(): BannerItem? {
        val phone = storageManager.getUserData().phone
        // The second sort is stable, so the list ends up ordered by endDate and then by startDate;
        // reversed puts the latest end first. For example, A(end 5, start 1), B(end 5, start 3)
        // and C(end 9) are tried as C, B, A.
        return configuration.clientBanners
            .sortedBy { it.startDate }
            .sortedBy { it.endDate }
            .reversed()
            .firstNotNullOfOrNull { clientBanner ->
                if (storageManager.needShowBanner(phone, clientBanner)) {
                    mapToView.mapClientBanner(clientBanner)
                } else null
            }
    }

    private fun Banners.mapToOfferBanners() = OffersBanners(
        position = position,
        banners = banners.map { it.mapBanner() }
    )

    private fun Banner.mapBanner() = OffersListBanner(
        id = id,
        image = image.orEmpty(),
        link = link.orEmpty()
    )
}
