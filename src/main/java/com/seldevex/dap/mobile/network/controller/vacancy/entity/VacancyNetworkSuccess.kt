/*
 * Success variant of the vacancy result, carrying a NetworkDetailedVacancyItem as its data.
 */
package com.seldevex.dap.mobile.network.controller.vacancy.entity

import com.seldevex.dap.mobile.network.entity.vacancyItem.NetworkDetailedVacancyItem

data class VacancyNetworkSuccess(val data: NetworkDetailedVacancyItem): VacancyNetworkEntity()
