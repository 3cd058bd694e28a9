/*
 * Sealed root whose subclasses, limited to this package and module, allow exhaustive when checks.
 */
package com.seldevex.dap.mobile.core.location.model

sealed class LocationState
