/*
 * Sealed base for save work regions outcomes, so when expressions can match the success and error
 * cases.
 */
package com.seldevex.dap.mobile.network.controller.workRegion.entity

sealed class SaveWorkRegionsNetworkState
