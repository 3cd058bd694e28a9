/*
 * Sealed root for call center results, so a when over it can be exhaustive.
 */
package com.seldevex.dap.mobile.network.controller.information.entity

sealed class CallCenterNetworkEntity
