/*
 * Singleton subtype of GetLocalWorkRegionState with no payload; only its type tells it apart from
 * LocalWorkRegion.
 */
package com.seldevex.dap.mobile.storage.data.preferences.localDataStates

data object LocalWorkRegionEmpty: GetLocalWorkRegionState()
