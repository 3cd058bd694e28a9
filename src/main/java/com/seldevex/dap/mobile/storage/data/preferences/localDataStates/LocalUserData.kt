/*
 * Singleton subtype of GetLocalUserDataState with no payload, so callers learn only which case
 * occurred.
 */
package com.seldevex.dap.mobile.storage.data.preferences.localDataStates

data object LocalUserData: GetLocalUserDataState()
