/*
 * Singleton login success result with no payload attached to it.
 */
package com.seldevex.dap.mobile.network.controller.login.entity

data object LoginNetworkSuccess : LoginNetworkEntity()
