/*
 * Successful cost result wrapping one `NetworkVacancyCostData` value, with equality comparing that
 * value.
 */
package com.seldevex.dap.mobile.network.controller.requests.entity

import com.seldevex.dap.mobile.network.entity.vacancyItem.NetworkVacancyCostData

data class CostNetworkSuccess(val item: NetworkVacancyCostData) : CostNetworkEntity()
