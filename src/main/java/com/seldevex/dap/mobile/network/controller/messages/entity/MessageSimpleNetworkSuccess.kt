/*
 * Success result of a message call that returns no payload, as one shared instance.
 */
package com.seldevex.dap.mobile.network.controller.messages.entity

data object MessageSimpleNetworkSuccess : MessageSimpleNetworkEntity()
