/*
 * Shift-cancel failure as a singleton, so no error details reach callers.
 */
package com.seldevex.dap.mobile.network.controller.tasks.entity

data object CancelShiftsNetworkError : CancelShiftsNetworkEntity()
