/*
 * Closed result type for an environments request: items or error.
 */
package com.seldevex.dap.mobile.network.controller.configuration.entity

sealed class EnvironmentsNetworkEntity
