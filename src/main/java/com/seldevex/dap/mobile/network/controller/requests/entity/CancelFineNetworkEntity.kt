/*
 * Sealed root of cancel-fine results, so a `when` over it needs no `else` branch.
 */
package com.seldevex.dap.mobile.network.controller.requests.entity

sealed class CancelFineNetworkEntity
