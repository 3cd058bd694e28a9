/*
 * Success case of a configuration result, wrapping the NetworkRemoteConfiguration value it was
 * built with.
 */
package com.seldevex.dap.mobile.network.controller.configuration.entity

import com.seldevex.dap.mobile.network.entity.configuration.NetworkRemoteConfiguration

data class ConfigurationNetworkSuccess(val configuration: NetworkRemoteConfiguration) :
    ConfigurationNetworkEntity()
