/*
 * Success outcome of checking several executors, wrapping a NetworkVacancyCheckExecutors value as
 * its data.
 */
package com.seldevex.dap.mobile.network.controller.vacancy.entity

import com.seldevex.dap.mobile.network.entity.NetworkVacancyCheckExecutors

data class CheckExecutorsNetworkSuccess(
    val data: NetworkVacancyCheckExecutors,
) : CheckExecutorsNetworkEntity()
