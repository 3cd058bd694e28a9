/*
 * Success outcome of creating a vacancy request, wrapping the returned NetworkVacancyRequest.
 */
package com.seldevex.dap.mobile.network.controller.vacancy.entity

import com.seldevex.dap.mobile.network.entity.NetworkVacancyRequest

data class CreateRequestNetworkSuccess(
    val data: NetworkVacancyRequest,
) : CreateRequestNetworkEntity()
