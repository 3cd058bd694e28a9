/*
 * Singleton executor request result for the case where no executor exists.
 */
package com.seldevex.dap.mobile.network.controller.profile.entity

data object UserExecutorNetworkNotFound : UserExecutorNetworkEntity()
