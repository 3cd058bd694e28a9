/*
 * Failure case as a single shared instance with no payload or message.
 */
package com.seldevex.dap.mobile.network.controller.information.entity

data object InfoSimpleNetworkError: InfoSimpleNetworkEntity()
