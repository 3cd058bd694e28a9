/*
 * Success outcome wrapping a NetworkWorkItem within the sealed WorkerActivityNetworkEntity
 * hierarchy.
 */
package com.seldevex.dap.mobile.network.controller.work.entity

import com.seldevex.dap.mobile.network.entity.NetworkWorkItem

data class WorkerActivityNetworkSuccess(val data: NetworkWorkItem) :
    WorkerActivityNetworkEntity()
