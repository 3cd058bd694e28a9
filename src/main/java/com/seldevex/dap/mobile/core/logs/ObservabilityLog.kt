/*
 * Sealed root whose cases include category-only, generic and ObservabilityNothing records.
 */
package com.seldevex.dap.mobile.core.logs

sealed class ObservabilityLog
