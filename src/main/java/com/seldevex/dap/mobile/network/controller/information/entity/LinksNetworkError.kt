/*
 * Failure case as one shared instance, carrying no detail about the failure.
 */
package com.seldevex.dap.mobile.network.controller.information.entity

data object LinksNetworkError : LinksNetworkEntity()
