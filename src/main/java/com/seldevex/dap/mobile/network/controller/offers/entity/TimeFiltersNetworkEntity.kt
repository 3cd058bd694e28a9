/*
 * Sealed base type whose subclasses report the outcome of the time filters step.
 */
package com.seldevex.dap.mobile.network.controller.offers.entity

sealed class TimeFiltersNetworkEntity
