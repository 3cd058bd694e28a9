/*
 * Task-accept success that carries only an integer id and no other payload.
 */
package com.seldevex.dap.mobile.network.controller.tasks.entity

data class AcceptTaskNetworkSuccess(val id: Int) : AcceptTaskNetworkEntity()
