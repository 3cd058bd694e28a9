/*
 * Sealed base for lead request outcomes, typed as INetworkEntity for callers.
 */
package com.seldevex.dap.mobile.network.controller.login.entity

import com.seldevex.dap.mobile.network.INetworkEntity

sealed class LeadNetworkEntity : INetworkEntity
