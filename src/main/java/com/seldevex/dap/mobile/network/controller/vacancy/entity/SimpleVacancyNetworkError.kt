/*
 * Failure of the data-free vacancy call, pairing an HttpError with a message.
 */
package com.seldevex.dap.mobile.network.controller.vacancy.entity

import com.seldevex.dap.mobile.network.entity.enums.HttpError

data class SimpleVacancyNetworkError(
    val type: HttpError,
    val message: String,
) : SimpleVacancyNetworkEntity()
