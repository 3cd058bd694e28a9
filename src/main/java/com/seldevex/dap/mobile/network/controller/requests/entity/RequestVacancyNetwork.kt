/*
 * Successful vacancy request result wrapping the returned `NetworkVacancyRequestItem` for callers.
 */
package com.seldevex.dap.mobile.network.controller.requests.entity

import com.seldevex.dap.mobile.network.entity.NetworkVacancyRequestItem

data class RequestVacancyNetwork(val item: NetworkVacancyRequestItem) : RequestVacancyNetworkEntity()
