/*
 * Sealed base for registration-with-auth results; unlike the login roots it omits INetworkEntity.
 */
package com.seldevex.dap.mobile.network.controller.login.entity

sealed class UserRegisterAuthNetworkEntity
