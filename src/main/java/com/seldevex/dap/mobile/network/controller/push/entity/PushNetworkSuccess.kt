/*
 * Singleton success result of a push call; it carries no data.
 */
package com.seldevex.dap.mobile.network.controller.push.entity

data object PushNetworkSuccess : PushNetworkEntity()
