/*
 * Shift-cancel success as a singleton, so callers have no payload to read.
 */
package com.seldevex.dap.mobile.network.controller.tasks.entity

data object CancelShiftsNetworkSuccess : CancelShiftsNetworkEntity()
