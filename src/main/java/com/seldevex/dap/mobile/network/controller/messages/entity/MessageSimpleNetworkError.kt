/*
 * Error result of a message call that returns no payload; it carries no details.
 */
package com.seldevex.dap.mobile.network.controller.messages.entity

data object MessageSimpleNetworkError : MessageSimpleNetworkEntity()
