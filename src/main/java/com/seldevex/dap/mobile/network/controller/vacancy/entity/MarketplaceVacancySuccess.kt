/*
 * Vacancy list success carrying the NetworkMarketplaceVacancies payload for the caller.
 */
package com.seldevex.dap.mobile.network.controller.vacancy.entity

import com.seldevex.dap.mobile.network.entity.NetworkMarketplaceVacancies

data class MarketplaceVacancySuccess(
    val data: NetworkMarketplaceVacancies,
) : MarketplaceVacancyEntity()
