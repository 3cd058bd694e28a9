/*
 * Singleton holding the banner configuration for the whole process, replaced through the update
 * methods and read through IBannersConfiguration.
 */
package com.seldevex.dap.mobile.feature.components.banners.data

import com.seldevex.dap.mobile.core.domain.entity.models.configuration.Banners
import com.seldevex.dap.mobile.core.domain.entity.models.configuration.ClientBannerItem
import com.seldevex.dap.mobile.feature.components.banners.IBannersConfiguration

import java.util.concurrent.CopyOnWriteArraySet

object BannersConfiguration : IBannersConfiguration {
    /**
     * Holds Banners(0, empty list) until updateBanners is called; only this object can reassign
     * it.
     */
    override var banners = Banners(0, listOf())
        private set
    /**
     * Readers can iterate while updates run, and duplicate items (by equals) are stored once.
     */
    private val bannersClient = CopyOnWriteArraySet<ClientBannerItem>()

    fun updateBanners(banners: Banners) {
        this.banners = banners
    }

    fun updateClientBanners(items: List<ClientBannerItem>) {
        bannersClient.clear()
        bannersClient.addAll(items)
    }

    /**
     * Each read builds a new list, so callers cannot change the stored set.
     */
    override val clientBanners: List<ClientBannerItem>
        get() = bannersClient.toMutableList()
}
