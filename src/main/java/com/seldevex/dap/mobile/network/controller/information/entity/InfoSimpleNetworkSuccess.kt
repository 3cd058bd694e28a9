/*
 * Success case that carries no data, so only the outcome is reported.
 */
package com.seldevex.dap.mobile.network.controller.information.entity

data object InfoSimpleNetworkSuccess : InfoSimpleNetworkEntity()
