/*
 * Failed positions result that carries an error message and no positions.
 */
package com.seldevex.dap.mobile.network.controller.requests.entity

data class PositionsNetworkError(val message: String) : PositionsNetworkEntity()
