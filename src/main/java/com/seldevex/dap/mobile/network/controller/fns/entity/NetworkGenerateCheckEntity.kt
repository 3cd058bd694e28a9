/*
 * Sealed base for check-generation results, so callers can match error and success exhaustively.
 */
package com.seldevex.dap.mobile.network.controller.fns.entity

sealed class NetworkGenerateCheckEntity
