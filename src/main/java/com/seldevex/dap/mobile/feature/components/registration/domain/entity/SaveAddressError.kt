/*
 * Singleton failure result of saveAddress that carries no detail about the cause.
 */
package com.seldevex.dap.mobile.feature.components.registration.domain.entity

data object SaveAddressError : SaveAddressState()
