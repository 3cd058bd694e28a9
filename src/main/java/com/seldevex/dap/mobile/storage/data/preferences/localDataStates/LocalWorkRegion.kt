/*
 * Singleton subtype of GetLocalWorkRegionState with no payload, so callers learn only which case
 * occurred.
 */
package com.seldevex.dap.mobile.storage.data.preferences.localDataStates

data object LocalWorkRegion: GetLocalWorkRegionState()
