/*
 * Closed result type for a configuration request: success or error.
 */
package com.seldevex.dap.mobile.network.controller.configuration.entity

sealed class ConfigurationNetworkEntity
