/*
 * Sealed root for coordinate results; every subclass must sit in this package and module.
 */
package com.seldevex.dap.mobile.core.location.model

sealed class CoordinatesSealed
