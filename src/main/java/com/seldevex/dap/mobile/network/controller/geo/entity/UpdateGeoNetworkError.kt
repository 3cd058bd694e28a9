/*
 * Singleton outcome marking a failed geo-update network call, carrying no details.
 */
package com.seldevex.dap.mobile.network.controller.geo.entity

data object UpdateGeoNetworkError : UpdateGeoEntity()
