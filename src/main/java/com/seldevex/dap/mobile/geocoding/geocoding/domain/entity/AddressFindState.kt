/*
 * Sealed result returned by address searches; callers branch on its subclasses with when.
 */
package com.seldevex.dap.mobile.geocoding.geocoding.domain.entity

sealed class AddressFindState
