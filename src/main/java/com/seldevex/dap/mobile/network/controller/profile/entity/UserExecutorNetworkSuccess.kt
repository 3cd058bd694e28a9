/*
 * Carries a NetworkExecutor as the success case of UserExecutorNetworkEntity.
 */
package com.seldevex.dap.mobile.network.controller.profile.entity

import com.seldevex.dap.mobile.network.entity.profile.NetworkExecutor

data class UserExecutorNetworkSuccess(val user: NetworkExecutor) : UserExecutorNetworkEntity()
