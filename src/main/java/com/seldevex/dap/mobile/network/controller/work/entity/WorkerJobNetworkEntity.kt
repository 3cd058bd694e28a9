/*
 * Sealed base for job outcomes, letting when-expressions cover its subclasses exhaustively.
 */
package com.seldevex.dap.mobile.network.controller.work.entity

sealed class WorkerJobNetworkEntity
