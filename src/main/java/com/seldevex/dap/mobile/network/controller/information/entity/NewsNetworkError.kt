/*
 * Failure case with no payload, as one instance shared by every use.
 */
package com.seldevex.dap.mobile.network.controller.information.entity

data object NewsNetworkError : NewsNetworkEntity()
