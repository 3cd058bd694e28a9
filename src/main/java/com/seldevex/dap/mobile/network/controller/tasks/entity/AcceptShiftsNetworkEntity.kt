/*
 * Sealed base for shift-accept outcomes, so a when over its subclasses can be exhaustive.
 */
package com.seldevex.dap.mobile.network.controller.tasks.entity

sealed class AcceptShiftsNetworkEntity
