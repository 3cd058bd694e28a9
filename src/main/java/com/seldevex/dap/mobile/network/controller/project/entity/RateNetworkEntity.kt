/*
 * Sealed root for rate-request results, split into success and error.
 */
package com.seldevex.dap.mobile.network.controller.project.entity

sealed class RateNetworkEntity
