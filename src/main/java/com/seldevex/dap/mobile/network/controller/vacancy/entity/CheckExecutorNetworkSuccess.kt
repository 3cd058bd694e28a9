/*
 * Success outcome of checking one executor, wrapping one NetworkVacancyCheckExecutor as its data.
 */
package com.seldevex.dap.mobile.network.controller.vacancy.entity

import com.seldevex.dap.mobile.network.entity.NetworkVacancyCheckExecutor

data class CheckExecutorNetworkSuccess(
    val data: NetworkVacancyCheckExecutor,
) : CheckExecutorNetworkEntity()
