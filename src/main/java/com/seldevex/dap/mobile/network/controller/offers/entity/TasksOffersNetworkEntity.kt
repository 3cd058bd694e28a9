/*
 * Sealed root for combined tasks-and-offers request results, enabling an exhaustive `when` over
 * it.
 */
package com.seldevex.dap.mobile.network.controller.offers.entity

sealed class TasksOffersNetworkEntity
