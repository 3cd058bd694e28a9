/*
 * Successful cancel-fine result wrapping the returned fine data, with equality comparing that
 * item.
 */
package com.seldevex.dap.mobile.network.controller.requests.entity

import com.seldevex.dap.mobile.network.entity.vacancyItem.NetworkVacancyFineData

data class CancelFineNetworkSuccess(val item: NetworkVacancyFineData) : CancelFineNetworkEntity()
