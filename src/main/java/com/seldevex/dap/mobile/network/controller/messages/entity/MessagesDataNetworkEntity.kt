/*
 * Base type for the results of message calls that return a list of messages.
 */
package com.seldevex.dap.mobile.network.controller.messages.entity

sealed class MessagesDataNetworkEntity()
