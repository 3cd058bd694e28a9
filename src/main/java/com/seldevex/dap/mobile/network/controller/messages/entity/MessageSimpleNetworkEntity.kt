/*
 * Base type for the results of message calls that return no payload.
 */
package com.seldevex.dap.mobile.network.controller.messages.entity

sealed class MessageSimpleNetworkEntity()
