/*
 * Sealed base for registration data results, not typed as INetworkEntity.
 */
package com.seldevex.dap.mobile.network.controller.login.entity

sealed class UserRegisterDataNetworkEntity
