/*
 * Failure case of a configuration result; it carries no cause.
 */
package com.seldevex.dap.mobile.network.controller.configuration.entity

data object ConfigurationNetworkError : ConfigurationNetworkEntity()
