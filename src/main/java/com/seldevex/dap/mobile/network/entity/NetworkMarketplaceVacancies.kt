/*
 * Wraps a list of marketplace vacancies; items defaults to an empty list.
 */
package com.seldevex.dap.mobile.network.entity

data class NetworkMarketplaceVacancies(
    val items: List<NetworkMarketplaceVacancy> = emptyList()
)
