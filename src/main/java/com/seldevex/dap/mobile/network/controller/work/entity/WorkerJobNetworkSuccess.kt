/*
 * Success outcome wrapping a NetworkJobExtended payload, matched as a WorkerJobNetworkEntity.
 */
package com.seldevex.dap.mobile.network.controller.work.entity

import com.seldevex.dap.mobile.network.entity.profile.NetworkJobExtended

data class WorkerJobNetworkSuccess(val data: NetworkJobExtended) : WorkerJobNetworkEntity()
