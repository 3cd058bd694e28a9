/*
 * Singleton CoordinatesSealed case that carries no coordinate values at all.
 */
package com.seldevex.dap.mobile.core.location.model

data object CoordinatesEmpty: CoordinatesSealed()
