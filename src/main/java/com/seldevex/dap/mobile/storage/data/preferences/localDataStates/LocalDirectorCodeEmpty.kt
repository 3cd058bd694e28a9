/*
 * Singleton outcome of GetLocalDirectorCodeState with no payload; as a data object it gets a
 * readable toString.
 */
package com.seldevex.dap.mobile.storage.data.preferences.localDataStates

data object LocalDirectorCodeEmpty : GetLocalDirectorCodeState()
