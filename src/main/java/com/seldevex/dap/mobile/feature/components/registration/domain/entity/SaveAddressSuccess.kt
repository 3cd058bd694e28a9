/*
 * Singleton success result of saveAddress that carries no data and is matched with an is check.
 */
package com.seldevex.dap.mobile.feature.components.registration.domain.entity

data object SaveAddressSuccess : SaveAddressState()
