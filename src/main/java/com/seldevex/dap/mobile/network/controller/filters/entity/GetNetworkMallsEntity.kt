/*
 * Sealed base for the outcomes of fetching malls: GetNetworkMallsSuccess or the data-less
 * GetNetworkMallsError.
 */
package com.seldevex.dap.mobile.network.controller.filters.entity

sealed class GetNetworkMallsEntity
