/*
 * Base type for the results of calls that load a chat user's details.
 */
package com.seldevex.dap.mobile.network.controller.messages.entity

sealed class UserInfoChatDetailsNetworkEntity()
