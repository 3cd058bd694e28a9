/*
 * Client-tasks success that wraps the vacancy request items, a list the type allows to be empty.
 */
package com.seldevex.dap.mobile.network.controller.tasks.entity

import com.seldevex.dap.mobile.network.entity.NetworkVacancyRequestItem

data class ClientTasksNetworkList(val tasks: List<NetworkVacancyRequestItem>) : ClientTasksNetworkEntity()
