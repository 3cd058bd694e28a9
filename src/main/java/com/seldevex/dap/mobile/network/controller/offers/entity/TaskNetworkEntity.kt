/*
 * Sealed root for task-list request results, so a `when` over it can be exhaustive.
 */
package com.seldevex.dap.mobile.network.controller.offers.entity

sealed class TaskNetworkEntity
