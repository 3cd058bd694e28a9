/*
 * Sealed root of positions request results, matched exhaustively with `when`.
 */
package com.seldevex.dap.mobile.network.controller.requests.entity

sealed class PositionsNetworkEntity
