/*
 * Sealed base type for the results of a directors network request.
 */
package com.seldevex.dap.mobile.network.controller.directors.entity

sealed class GetDirectorsNetworkEntity
