/*
 * Sealed base for shift-cancel outcomes, whose shown variants are singletons with no payload.
 */
package com.seldevex.dap.mobile.network.controller.tasks.entity

sealed class CancelShiftsNetworkEntity
