/*
 * Success case wrapping NetworkMarketplaceDetailedVacancy; matching
 * MarketplaceDetailedVacancyEntity with when yields this data.
 */
package com.seldevex.dap.mobile.network.controller.vacancy.entity

import com.seldevex.dap.mobile.network.entity.NetworkMarketplaceDetailedVacancy

data class MarketplaceDetailedVacancySuccess(
    val data: NetworkMarketplaceDetailedVacancy,
) : MarketplaceDetailedVacancyEntity()
