/*
 * Failure variant of the vacancy result, pairing an HttpError category with message text.
 */
package com.seldevex.dap.mobile.network.controller.vacancy.entity

import com.seldevex.dap.mobile.network.entity.enums.HttpError

data class VacancyNetworkError(val type: HttpError, val message: String): VacancyNetworkEntity()
