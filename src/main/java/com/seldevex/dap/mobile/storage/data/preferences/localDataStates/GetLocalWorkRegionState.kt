/*
 * Sealed parent for the outcomes of reading the stored work region, matched by subtype.
 */
package com.seldevex.dap.mobile.storage.data.preferences.localDataStates

sealed class GetLocalWorkRegionState
