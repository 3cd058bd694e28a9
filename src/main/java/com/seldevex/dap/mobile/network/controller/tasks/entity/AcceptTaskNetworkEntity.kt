/*
 * Sealed base for task-accept outcomes, matched exhaustively as either an error or a success.
 */
package com.seldevex.dap.mobile.network.controller.tasks.entity

sealed class AcceptTaskNetworkEntity
