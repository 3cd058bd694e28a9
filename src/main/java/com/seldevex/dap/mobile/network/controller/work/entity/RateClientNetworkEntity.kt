/*
 * Sealed base for the result of rating a client through rateCompanyV2.
 */
package com.seldevex.dap.mobile.network.controller.work.entity

sealed class RateClientNetworkEntity
