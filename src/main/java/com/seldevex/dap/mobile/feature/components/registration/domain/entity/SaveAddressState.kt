/*
 * Sealed result of saveAddress, with SaveAddressSuccess and SaveAddressError as singleton
 * subclasses.
 */
package com.seldevex.dap.mobile.feature.components.registration.domain.entity

sealed class SaveAddressState
