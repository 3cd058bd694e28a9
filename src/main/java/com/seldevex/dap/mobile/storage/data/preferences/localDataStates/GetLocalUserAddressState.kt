/*
 * Sealed parent for the outcomes of reading the stored user address, matched by subtype.
 */
package com.seldevex.dap.mobile.storage.data.preferences.localDataStates

sealed class GetLocalUserAddressState
