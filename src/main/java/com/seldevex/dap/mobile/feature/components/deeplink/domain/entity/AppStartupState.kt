/*
 * Startup destination: the default start, or a catalog or marketplace screen carrying the link's
 * filters.
 */
package com.seldevex.dap.mobile.feature.components.deeplink.domain.entity

import com.seldevex.dap.mobile.deeplink.domain.model.Filters

sealed class AppStartupState {
    data object AppStartupDefault : AppStartupState()

    data class AppStartupCatalog(
        val filters: Filters
    ) : AppStartupState()

    data class AppStartupMarketplace(
        val filters: Filters
    ) : AppStartupState()
}
