/*
 * Singleton success outcome of saving work regions, carrying no data.
 */
package com.seldevex.dap.mobile.network.controller.workRegion.entity

data object SaveWorkRegionsNetworkSuccess : SaveWorkRegionsNetworkState()
