/*
 * Singleton outcome used when the response carried a non-empty Date header.
 */
package com.seldevex.dap.mobile.network.controller.settings.entity

data object TimeNetworkSuccess: TimeNetworkEntity()
