/*
 * Failed cost result that holds a message and gets value equality as a data class.
 */
package com.seldevex.dap.mobile.network.controller.requests.entity

data class CostNetworkError(val message: String) : CostNetworkEntity()
