/*
 * Vacancy list failure pairing an HttpError value with a message string.
 */
package com.seldevex.dap.mobile.network.controller.vacancy.entity

import com.seldevex.dap.mobile.network.entity.enums.HttpError

data class MarketplaceVacancyError(
    val type: HttpError,
    val message: String,
) : MarketplaceVacancyEntity()
