/*
 * Failure outcome of accepting shifts, as a singleton that carries no error details.
 */
package com.seldevex.dap.mobile.network.controller.tasks.entity

data object AcceptShiftsNetworkError : AcceptShiftsNetworkEntity()
