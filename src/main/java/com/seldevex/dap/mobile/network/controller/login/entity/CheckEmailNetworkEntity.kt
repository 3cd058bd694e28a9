/*
 * Sealed base for check-email outcomes, so a when over it can be exhaustive.
 */
package com.seldevex.dap.mobile.network.controller.login.entity

import com.seldevex.dap.mobile.network.INetworkEntity

sealed class CheckEmailNetworkEntity : INetworkEntity
