/*
 * Failure outcome of saving work regions, carrying a message for the caller.
 */
package com.seldevex.dap.mobile.network.controller.workRegion.entity

data class SaveWorkRegionsNetworkError(val message: String) : SaveWorkRegionsNetworkState()
