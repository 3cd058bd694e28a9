/*
 * Failure case as one shared instance that carries no error detail.
 */
package com.seldevex.dap.mobile.network.controller.information.entity

data object CallCenterNetworkError : CallCenterNetworkEntity()
