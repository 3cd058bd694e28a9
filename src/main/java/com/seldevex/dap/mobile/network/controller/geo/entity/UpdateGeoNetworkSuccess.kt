/*
 * Singleton outcome marking a successful geo-update network call, carrying no payload.
 */
package com.seldevex.dap.mobile.network.controller.geo.entity

data object UpdateGeoNetworkSuccess : UpdateGeoEntity()
