/*
 * Singleton outcome of GetLocalUserAddressState that carries no payload, so only its type tells
 * the case.
 */
package com.seldevex.dap.mobile.storage.data.preferences.localDataStates

data object LocalUserAddressEmpty: GetLocalUserAddressState()
