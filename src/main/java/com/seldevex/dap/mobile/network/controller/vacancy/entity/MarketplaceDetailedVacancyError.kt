/*
 * Detailed vacancy failure: a message, with no HttpError type attached.
 */
package com.seldevex.dap.mobile.network.controller.vacancy.entity

data class MarketplaceDetailedVacancyError(
    val message: String,
) : MarketplaceDetailedVacancyEntity()
