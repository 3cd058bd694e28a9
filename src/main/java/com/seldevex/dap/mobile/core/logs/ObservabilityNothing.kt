/*
 * Field-less singleton ObservabilityLog case, equal only to itself.
 */
package com.seldevex.dap.mobile.core.logs

data object ObservabilityNothing: ObservabilityLog()
