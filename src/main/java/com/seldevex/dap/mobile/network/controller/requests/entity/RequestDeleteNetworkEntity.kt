/*
 * Sealed root of delete request results, so `when` expressions can cover every case.
 */
package com.seldevex.dap.mobile.network.controller.requests.entity

sealed class RequestDeleteNetworkEntity
